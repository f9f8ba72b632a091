package com.raltevo.simple

class AllLanguageSp : CameraBaseSp() {
    companion object {
        /**
         * A Lazy, so callers take INSTANCE.value to get the shared instance.
         */
        val INSTANCE =lazy {
            AllLanguageSp()
        }
    }

    override fun preferenceName(): String {
        return "AllLanguageSp"
    }
}
