/*
 * Glide callback for a bitmap load on the camera result screen, reporting to the
 * CameraResultActivity it holds. On success it paints the overlay background and hands the bitmap
 * to the activity's presenter as an ImageLoaded action. On failure it only turns the loading state
 * off. Both callbacks return false, so Glide still passes the outcome on to the request's target.
 */
package com.alvolor.android.menu.module.camera.result;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.OverlayLayoutBinding;
import com.raltevo.simple.TextTranslationAction;

public final class CameraResultRequestListener implements RequestListener<Bitmap> {

    public final CameraResultActivity activity;

    public CameraResultRequestListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The listener is registered on a Bitmap request (RequestListener<Bitmap>), so the
        // resource is always a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        // The binding field is read through the base type and cast below. Binding, overlay and
        // background are each null-checked, so a missing view skips the color step but the
        // presenter call still runs.
        BaseBindingActivity<?> host = activity;
        int i = CameraResultActivity.RESULT_CODE;

        // 图片加载完成后设置背景色
        TextTranslationAction binding = (TextTranslationAction) host.binding;
        if (binding != null) {
            OverlayLayoutBinding overlay = binding.overlay;
            if (overlay != null) {
                View background = overlay.background;
                if (background != null) {
                    background.setBackgroundResource(com.realtime.translator.R.color.color_152938);
                }
            }
        }
        CameraResultPresenter resultPresenter = activity.resultPresenter;
        if (resultPresenter != null) {
            resultPresenter.onAction(new CameraResultAction.ImageLoaded(bitmap));
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException errorMessage, Object model, Target<Bitmap> target, boolean isFirstResource) {
        int i = CameraResultActivity.RESULT_CODE;
        activity.showLoading(false);
        return false;
    }
}
