/*
 * Static read helpers over a CameraX UseCaseConfig. Each helper pulls one option by its
 * UseCaseConfig.OPTION_ key and casts the stored Object to the expected type. The plain form calls
 * retrieveOption with no fallback. Each matching Or form passes a default that is returned when
 * the config holds no value for that option.
 */
package com.raltevo.simple;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class UseCaseConfigs {
    @NonNull
    public static CameraSelector getCameraSelector(@NonNull UseCaseConfig<?> useCaseConfig) {
        return (CameraSelector) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
    }

    @Nullable
    public static CameraSelector getCameraSelectorOr(@NonNull UseCaseConfig<?> useCaseConfig, CameraSelector cameraSelector) {
        return (CameraSelector) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
    }

    @NonNull
    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpacker(@NonNull UseCaseConfig<?> useCaseConfig) {
        // Same lookup pattern as the selector getters, keyed on the capture config unpacker
        // option.
        return (CaptureConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    @Nullable
    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpackerOr(@NonNull UseCaseConfig<?> useCaseConfig, CaptureConfig.OptionUnpacker optionUnpacker) {
        return (CaptureConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
    }

    @NonNull
    public static CaptureConfig getDefaultCaptureConfig(@NonNull UseCaseConfig<?> useCaseConfig) {
        return (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    @Nullable
    public static CaptureConfig getDefaultCaptureConfigOr(@NonNull UseCaseConfig<?> useCaseConfig, CaptureConfig captureConfig) {
        return (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
    }

    @NonNull
    public static SessionConfig getDefaultSessionConfig(@NonNull UseCaseConfig<?> useCaseConfig) {
        // Reads the default session config with no fallback; getDefaultSessionConfigOr below is
        // the form that tolerates an absent value.
        return (SessionConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }

    @Nullable
    public static SessionConfig getDefaultSessionConfigOr(@NonNull UseCaseConfig<?> useCaseConfig, SessionConfig sessionConfig) {
        return (SessionConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    @NonNull
    public static SessionConfig.OptionUnpacker getSessionConfigUnpacker(@NonNull UseCaseConfig<?> useCaseConfig) {
        return (SessionConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    @Nullable
    public static SessionConfig.OptionUnpacker getSessionConfigUnpackerOr(@NonNull UseCaseConfig<?> useCaseConfig, SessionConfig.OptionUnpacker optionUnpacker) {
        return (SessionConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
    }

    public static int getSurfaceOccupancyPriority(@NonNull UseCaseConfig<?> useCaseConfig) {
        // The stored value is cast to Integer and then unboxed, so the option must hold an
        // Integer.
        return ((Integer) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY)).intValue();
    }

    public static int getSurfaceOccupancyPriorityOr(@NonNull UseCaseConfig<?> useCaseConfig, int i) {
        // The int default is boxed for retrieveOption and the result is unboxed. For example, a
        // default of 0 returns 0 when no priority is stored; otherwise the stored priority is
        // returned.
        return ((Integer) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(i))).intValue();
    }

    @Nullable
    public static Range<Integer> getTargetFrameRateOr(@NonNull UseCaseConfig<?> useCaseConfig, Range<Integer> range) {
        // Type arguments are erased, so at run time the cast only checks that the value is a
        // Range.
        return (Range<Integer>) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, range);
    }

    @NonNull
    public static Range<Integer> getTargetFrameRate(@NonNull UseCaseConfig<?> useCaseConfig) {
        // The same key as getTargetFrameRateOr, but with no fallback value.
        return (Range) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
    }
}
