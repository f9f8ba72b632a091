/*
 * Commands that VipSingleViewModel.dispatch handles, one branch per subclass. Only InitAction
 * compares by value. The other classes keep reference equality from Any, so two instances with
 * identical fields are never equal.
 */
package com.alvolor.android.menu.module.vip


sealed class VipAction {

    /**
     * source is passed to VipPageLoader; isRetry is true when RetryInitClick sends the action.
     */
    class InitAction(val source: String, val isRetry: Boolean) : VipAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitAction) return false
            if (source != other.source) return false
            return isRetry == other.isRetry
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            // Combines the two fields with the 31 multiplier: for a source hash h, a retry gives
            // 31h + 1 and a first attempt gives 31h.
            result = 31 * result + if (isRetry) 1 else 0
            return result
        }

        override fun toString(): String {
            return StringBuilder("InitAction(source=")
                .append(source)
                .append(", isRetry=")
                .append(isRetry)
                .append(')')
                .toString()
        }
    }

    class LoadAction : VipAction() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }
    }

    /**
     * When useSelectedSku is true, dispatch pays with pendingSku and bypasses the agreement check;
     * when false, it uses selectedSku.
     */
    class PurchaseAction(val payChannel: Int, val page: String, val useSelectedSku: Boolean) : VipAction() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return payChannel + System.currentTimeMillis().toInt()
        }
    }

    /**
     * isAgree is copied unchanged into the view model's agreed flag.
     */
    class AgreeAction(val isAgree: Boolean) : VipAction() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }

        override fun toString(): String {
            return StringBuilder("IvAgreeAction(isAgree=")
                .append(isAgree)
                .append(')')
                .toString()
        }
    }

    /**
     * Carries a plan index; dispatch pays with selectedSku on that channel and sets agreed to
     * true.
     */
    class PayChannelAction(val payChannel: Int) : VipAction() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return payChannel + System.currentTimeMillis().toInt()
        }
    }
}
