/*
 * Connects CameraFragment's @BindView fields to the views of its inflated layout and clears them
 * again: the constructor looks up each id, and unbind sets every field to null and may be called
 * only once.
 */
package me.branevex.app.android.prod.ui.fragments.camera;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.fragments.camera.preview.CameraSourcePreview;
import me.branevex.app.android.prod.ui.fragments.camera.preview.GraphicOverlay;

public final class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  /**
   * Each of the nine ids is required: a missing id throws, and the typed lookups also throw when
   * the view has a different class.
   */
  public CameraFragment_ViewBinding(final CameraFragment target, final View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.camera_fragment_source_preview, "field 'preview'", CameraSourcePreview.class);
    // The lookup checks only the raw GraphicOverlay class, so the BarcodeGraphic type parameter is
    // not verified.
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.camera_fragment_graphic_overlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.minimumValueText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_minimum_value_text, "field 'minimumValueText'", TextView.class);
    target.helpImage = Utils.findRequiredViewAsType(source, R.id.camera_fragment_help, "field 'helpImage'", ImageView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.fragment_camera_close, "field 'closeImage'", ImageView.class);
    // cameraFrame only has to exist; it is assigned as a plain View with no type check.
    target.cameraFrame = Utils.findRequiredView(source, R.id.fragment_camera_photo_frame, "field 'cameraFrame'");
    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.camera_fragment_take_picture, "field 'pictureImage'", ImageView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.fragment_camera_layout, "field 'cameraLayout'", ViewGroup.class);
    target.flashImageView = Utils.findRequiredViewAsType(source, R.id.camera_fragment_flash, "field 'flashImageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    final CameraFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so code running after unbind must null-check views, as onStop() and onDestroy() do for
    // the preview.
    target.preview = null;
    target.graphicOverlay = null;
    target.minimumValueText = null;
    target.helpImage = null;
    target.closeImage = null;
    target.cameraFrame = null;
    target.pictureImage = null;
    target.cameraLayout = null;
    target.flashImageView = null;
  }
}
