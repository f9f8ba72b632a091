/*
 * Shows or hides the search error view of a SimLangChoiceDialog from its view model's loadState
 * flow, for as long as the dialog's lifecycle is at least CREATED.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.realtime.translator.R

class CollectLifecycleRoutine(private val dialog: SimLangChoiceDialog) {
    internal suspend fun invoke() {

        // Collection starts when the lifecycle reaches CREATED and is cancelled when it falls
        // below it, so nothing runs after the dialog is destroyed.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {

            dialog.viewModel.loadState.collect {

                // A null state is ignored and leaves the layouts as they are.
                it?.let {
                    //搜索加载失败
                    if (it == -1) {
                        dialog.binding?.errorLayout?.visibility = View.VISIBLE
                        dialog.binding?.contentLayout?.visibility = View.GONE
                        dialog.binding?.errorImage?.let { image ->
                            ImageLoader.loadDrawable(
                                R.drawable.ic_search_net_error,
                                Glide.with(image),
                                image
                            )
                        }
                    } else {
                        // Any other non-null value, such as 0, only hides errorLayout;
                        // contentLayout keeps whatever visibility it already had.
                        dialog.binding?.run {
                            errorLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
