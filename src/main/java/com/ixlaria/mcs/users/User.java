package com.ixlaria.mcs.users;

/**
 * A user, known by an identification.
 */
public class User {

    /**
     * The identification of the user.
     */
    private String userIdentification;

    /**
     * Creates a user.
     * @param userIdentification The identification of the user.
     */
    public User(String userIdentification) {
        // Kept as given, null included; policy preferences are matched against this
        // identification.
        this.userIdentification = userIdentification;
    }

    /**
     * Returns the identification of the user.
     */
    public String getUserIdentification() {
        return userIdentification;
    }
}
