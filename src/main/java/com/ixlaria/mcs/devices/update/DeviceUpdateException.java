package com.ixlaria.mcs.devices.update;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

/**
 * Device Update Exception.
 * <p>
 * Thrown when a device repository update can't be given to a customer; its
 * code says why.
 */
public class DeviceUpdateException extends Exception {

    /** The exception localizer. */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    DeviceUpdateException.class);

    /** The requested update or its description could not be read. */
    public static final String FILE_NOT_FOUND =
            "device-update-file-not-found";

    /** The customer's credentials could not be checked or were wrong. */
    public static final String AUTHENTICATION_FAILURE =
            "device-update-authentication-failure";

    /** The code: the key of the message. */
    private final String code;

    /**
     * Creates an exception.
     * @param cause The exception that caused this one.
     * @param code FILE_NOT_FOUND or AUTHENTICATION_FAILURE.
     */
    public DeviceUpdateException(Throwable cause, String code) {
        super(cause);
        // Expected to be one of the two constants above, since it is used as the message key.
        this.code = code;
    }

    public String getLocalizedMessage() {
        // The code picks the message and the cause's message fills it in, so a non-null cause is
        // required.
        return exceptionLocalizer.format(code, getCause().getMessage());
    }
}
