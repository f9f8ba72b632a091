/*
 * Span click handler for agreement text. On tap it passes the ref's current string and the source
 * to the fragment: kind 0 goes to the protocol handler, any other kind to the privacy handler.
 */
package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class AgreementClickListener(
    color: Int,
    private val frag: PlPhoneInputFrag,
    private val ref: Ref.ObjectRef<String>,
    private val source: String,
    private val kind: Int
) : ClickableSpanListener(color) {

    override fun onClick(view: View) {
        // Exceptions from either fragment call are swallowed, so a failed tap does nothing.
        when (kind) {
            0 -> {
                try {
                    frag.clickProtocol(ref.element, source)
                } catch (e: Exception) {
                }
            }
            else -> {
                try {
                    frag.clickPrivacy(ref.element, source)
                } catch (e: Exception) {
                }
            }
        }
    }
}
