package com.raltevo.simple

/**
 * Which phone maker's system the device runs, as StoreManagerClickLambda reads it from
 * android.os.Build. Each list holds the brand or manufacturer names (lower case) of one maker;
 * its first entry is the name stored in RomInfo.
 */
object RomUtils {
    val emuiBrands = arrayOf("huawei", "honor")
    val vivoBrands = arrayOf("vivo")
    val xiaomiBrands = arrayOf("xiaomi")
    val oppoBrands = arrayOf("oppo")
    val leecoBrands = arrayOf("leeco", "letv")
    val rom360Brands = arrayOf("360", "qiku")
    val zteBrands = arrayOf("zte")
    val oneplusBrands = arrayOf("oneplus")
    val nubiaBrands = arrayOf("nubia")
    val coolpadBrands = arrayOf("coolpad", "yulong")
    val lgBrands = arrayOf("lg", "lge")
    val googleBrands = arrayOf("google")
    val samsungBrands = arrayOf("samsung")
    val meizuBrands = arrayOf("meizu")
    val lenovoBrands = arrayOf("lenovo")
    val smartisanBrands = arrayOf("smartisan", "deltainno")
    val htcBrands = arrayOf("htc")
    val sonyBrands = arrayOf("sony")
    val gioneeBrands = arrayOf("gionee", "amigo")
    val motorolaBrands = arrayOf("motorola")

    /** The detected system, kept after the first detection. */
    var cachedInfo: RomInfo? = null

    class RomInfo {
        var name: String? = null
        var version: String? = null
    }

    /** True when the brand or the manufacturer is one of the names. */
    fun matchesRom(brand: String, manufacturer: String, names: Array<String>): Boolean =
        names.any { it == brand || it == manufacturer }

    /** The system property's value, or "" when the name is empty or the property can't be read. */
    fun getSystemProperty(name: String): String {
        if (name.isEmpty()) return ""
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val value = clazz.getMethod("get", String::class.java, String::class.java)
                .invoke(null, name, "") as String?
            value ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
}
