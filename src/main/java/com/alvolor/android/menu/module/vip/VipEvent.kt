/*
 * A sealed hierarchy of screen events whose equality varies by subclass. EmptyEvent is a single
 * object, the plain data classes compare by their fields, and the classes that override equals
 * fall back to identity because VipEvent defines no equals of its own.
 */
package com.alvolor.android.menu.module.vip

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.SkuInfo

/**
 * Events sent from the VIP view model to the screen.
 *
 * Some events are meant to fire again even when they carry the same content as the previous one.
 * Those compare by identity and mix the current time into their hash code, so two such events
 * never count as the same.
 */
sealed class VipEvent {

    /**
     * Being an object, there is one instance, so every EmptyEvent equals every other.
     */
    object EmptyEvent : VipEvent()

    class LoadingStateEvent(val isShow: Boolean) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            // The sum is truncated to its low 32 bits; for true, 1231 plus the millisecond clock
            // gives a value that changes between milliseconds.
            return (System.currentTimeMillis() + isShow.hashCode()).toInt()
        }
    }

    /**
     * Keeps generated data-class equality, so two events with equal SkuDetail values compare
     * equal.
     */
    data class ShowBottomInfoEvent(val bean: SkuDetail) : VipEvent()

    data class ShowExitDialogEvent(
        val bean: SkuDetail,
    ) : VipEvent() {
        /**
         * super.equals reaches Any's identity check, so a copy with the same bean is still
         * unequal.
         */
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            return (System.currentTimeMillis() + bean.hashCode()).toInt()
        }
    }

    data class ShowAgreeDialogEvent(
        val skuDetail: SkuDetail,
    ) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            return (System.currentTimeMillis() + skuDetail.hashCode()).toInt()
        }
    }

    /**
     * All five fields take part in equality, so a repeat with identical texts and flags compares
     * equal.
     */
    data class OnRequestItemSuccessEvent(
        val productText: String,
        val buttonText: String,
        val buttonRightHint: String,
        val isAutoRenewalItem: Boolean,
        val skuTag: String,
    ) : VipEvent()

    /**
     * Equality covers all five flags, so an identical combination compares equal.
     */
    data class ShowPayWayEvent(
        val isHuaWei: Boolean,
        val isShowWx: Boolean,
        val isShowZfb: Boolean,
        val isSelectWz: Boolean,
        val isSelectZfb: Boolean,
    ) : VipEvent()

    data class ShowRedCardInfoEvent(
        val bean: SkuDetail,
    ) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            return (System.currentTimeMillis() + bean.hashCode()).toInt()
        }
    }

    data class ShowLoading(val isShow: Boolean) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            return (System.currentTimeMillis() + isShow.hashCode()).toInt()
        }
    }

    data class ShowToastEvent(val msg: String) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        override fun hashCode(): Int {
            return (System.currentTimeMillis() + msg.hashCode()).toInt()
        }
    }

    data class DoPayEvent(
        val sku: SkuInfo,
        val page: String,
        val isExitDialog: Boolean,
    ) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        /**
         * The hash ignores sku, page and isExitDialog and depends on the clock alone.
         */
        override fun hashCode(): Int = System.currentTimeMillis().toInt()
    }

    data class ContinueDoPayEvent(
        val sku: SkuInfo,
    ) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)
        /**
         * As with DoPayEvent, the hash ignores sku and uses only the clock.
         */
        override fun hashCode(): Int = System.currentTimeMillis().toInt()
    }
}
