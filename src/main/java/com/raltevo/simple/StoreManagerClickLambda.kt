/*
 * Click handler of the rating popup that picks an app-store opener by ROM and then dismisses the
 * popup. The ROM is identified once from Build.BRAND and Build.MANUFACTURER, and the resulting
 * name and version are kept in RomUtils.cachedInfo, where later clicks reuse them. The brand lists
 * are checked in a fixed order, and the first match wins. Only a ROM named after the first EMUI
 * brand gets HuaweiMarketOpener, and every other ROM uses the generic AppStoreOpener.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * 打开应用商店的点击事件，EMUI 设备使用 HuaweiMarketOpener，之后关闭弹窗
 */
class StoreManagerClickLambda(
    private val dialog: ScorePopupDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The first entry of each brand list serves as the ROM name, so this is the name the EMUI
        // branch stores below.
        val emuiName = RomUtils.emuiBrands[0]
        // This value also becomes the ROM name when no brand list matches.
        var manufacturer = "unknown"
        var romInfo = RomUtils.cachedInfo
        if (romInfo == null) {
            // 首次调用时根据品牌和厂商识别 ROM 并缓存
            val info = RomUtils.RomInfo()
            // The info is cached before its fields are filled; the same object is filled below, so
            // later reads see the finished result.
            RomUtils.cachedInfo = info
            val brand = try {
                val buildBrand = Build.BRAND
                // The brand is lower-cased with the default locale before matching, and an empty
                // or failed read becomes unknown.
                if (!TextUtils.isEmpty(buildBrand)) buildBrand.lowercase(Locale.getDefault()) else "unknown"
            } catch (e: Throwable) {
                "unknown"
            }
            try {
                val buildManufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(buildManufacturer)) {
                    manufacturer = buildManufacturer.lowercase(Locale.getDefault())
                }
            } catch (e: Throwable) {
                // 读取失败时保持 unknown
            }
            when {
                // Earlier lists take priority, so a device that matches both the EMUI list and a
                // later list is treated as EMUI.
                RomUtils.matchesRom(brand, manufacturer, RomUtils.emuiBrands) -> {
                    info.name = RomUtils.emuiBrands[0]
                    val version = RomUtils.getSystemProperty("ro.build.version.emui")
                    // For example, "A_10.1" splits into ["A", "10.1"] and stores "10.1". A value
                    // with no underscore has one part and is stored as is, and "X_" drops its
                    // trailing empty part, leaving one part, so "X_" is stored whole.
                    val parts = version.split("_").dropLastWhile { it.isEmpty() }
                    info.version = if (parts.size > 1) parts[1] else version
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.vivoBrands) -> {
                    info.name = RomUtils.vivoBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.vivo.os.build.display.id")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.xiaomiBrands) -> {
                    info.name = RomUtils.xiaomiBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.build.version.incremental")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.oppoBrands) -> {
                    info.name = RomUtils.oppoBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.build.version.opporom")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.leecoBrands) -> {
                    info.name = RomUtils.leecoBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.letv.release.version")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.rom360Brands) -> {
                    info.name = RomUtils.rom360Brands[0]
                    info.version = RomUtils.getSystemProperty("ro.build.uiversion")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.zteBrands) -> {
                    info.name = RomUtils.zteBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.build.MiFavor_version")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.oneplusBrands) -> {
                    info.name = RomUtils.oneplusBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.rom.version")
                }
                RomUtils.matchesRom(brand, manufacturer, RomUtils.nubiaBrands) -> {
                    info.name = RomUtils.nubiaBrands[0]
                    info.version = RomUtils.getSystemProperty("ro.build.rom.id")
                }
                else -> {
                    // For these brands only the name comes from a list, and all of them share the
                    // single version lookup below; a device that matches no list is named by its
                    // manufacturer.
                    info.name = when {
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.coolpadBrands) -> RomUtils.coolpadBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.lgBrands) -> RomUtils.lgBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.googleBrands) -> RomUtils.googleBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.samsungBrands) -> RomUtils.samsungBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.meizuBrands) -> RomUtils.meizuBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.lenovoBrands) -> RomUtils.lenovoBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.smartisanBrands) -> RomUtils.smartisanBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.htcBrands) -> RomUtils.htcBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.sonyBrands) -> RomUtils.sonyBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.gioneeBrands) -> RomUtils.gioneeBrands[0]
                        RomUtils.matchesRom(brand, manufacturer, RomUtils.motorolaBrands) -> RomUtils.motorolaBrands[0]
                        else -> manufacturer
                    }
                    info.version = RomUtils.getSystemProperty("")
                }
            }
            // Pointing the local at the new info lets the comparison below work the same on the
            // first click and on later ones.
            romInfo = info
        }
        // Exact, case-sensitive comparison against emuiBrands[0], the name that the EMUI branch
        // stores.
        val appStoreOpener: AppStoreOpener =
            if (emuiName == romInfo.name) HuaweiMarketOpener(dialog.context)
            else AppStoreOpener(dialog.context)
        appStoreOpener.openAppStore()
        // The popup is dismissed after openAppStore returns, whichever opener was used.
        dialog.dismiss()
    }
}
