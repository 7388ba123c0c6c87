// Stand-in for the Facebook login SDK (not served): a sign-in service, not rebuilt.
// The signed-in user's profile; trackers hear when it changes.
package com.facebook;

public class Profile {

    private static Profile current;

    private final String id;
    private final String firstName;
    private final String lastName;

    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        for (ProfileTracker tracker : ProfileTracker.trackers.toArray(new ProfileTracker[0])) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
