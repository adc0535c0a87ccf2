/*
 * Exposes GardaLorView to React Native under the name held in NAME. React Native finds this
 * manager through getName and creates one view per mounted component; the overridden prop setter
 * and command methods are declared by GardaLorViewManagerSpec.
 */
package com.gardalor

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext

/**
 * The annotation and getName both read NAME, so the registered module name and the name returned
 * at runtime are always the same string.
 */
@ReactModule(name = GardaLorViewManager.NAME)
class GardaLorViewManager : GardaLorViewManagerSpec<GardaLorView>() {

  companion object {
    /**
     * Declared const because an annotation argument must be a compile-time constant.
     */
    const val NAME = "GardaLorView"
  }

  override fun getName(): String = NAME

  /**
   * React Native calls this once per mounted component, so each one gets its own
   * GardaLorView.
   */
  override fun createViewInstance(context: ThemedReactContext): GardaLorView = GardaLorView(context)

  override fun setHideObjectReticle(view: GardaLorView, value: Boolean) {
    // No-op on Android.
  }

  override fun startDetecting(view: GardaLorView) = TODO("Not implemented on Android")
  override fun resetDetection(view: GardaLorView) = TODO("Not implemented on Android")
  override fun startCapturing(view: GardaLorView) = TODO("Not implemented on Android")
  override fun finish(view: GardaLorView) = TODO("Not implemented on Android")
  override fun cancel(view: GardaLorView) = TODO("Not implemented on Android")
  override fun pause(view: GardaLorView) = TODO("Not implemented on Android")
  override fun resume(view: GardaLorView) = TODO("Not implemented on Android")
  override fun requestImageCapture(view: GardaLorView) = TODO("Not implemented on Android")
}
