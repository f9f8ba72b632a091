/*
 * Use-case check that returns true for every camera and use-case combination without inspecting
 * either argument.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;
import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

public final class CameraUseCaseChecker {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean checkUseCases(Camera camera, UseCase... useCases) {
        return true;
    }
}
