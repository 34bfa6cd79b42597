/*
 * Activity entry pairing a text description with a UserActivityAction. As an ActivityItem it can
 * go into the list of UserActivities. Both values are stored as given, with no null checks, and
 * cannot be changed afterwards.
 */
package me.branevex.app.android.prod.domain.dto.user.activity;

import me.branevex.app.android.prod.domain.dto.UserActivityAction;

public final class UserActivityItem implements ActivityItem {

    private final String description;
    private final UserActivityAction action;

    public UserActivityItem(String description, UserActivityAction action) {
        this.description = description;
        this.action = action;
    }

    public String getDescription() {
        return description;
    }

    public UserActivityAction getAction() {
        return action;
    }

    /**
     * Quotes description, but prints action through its own toString.
     */
    @Override
    public String toString() {
        return "UserActivityItem{" +
                "description='" + description + '\'' +
                ", action=" + action +
                '}';
    }
}
