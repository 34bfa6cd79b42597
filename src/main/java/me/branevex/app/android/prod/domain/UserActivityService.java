/*
 * Loads the recent user activity list from ActivityRepository and flattens it for display. Each
 * server group becomes one date item followed by one item per activity, and the flat list is
 * delivered with the next value from the response meta. A repository error or an unparsable date
 * ends in the generic communication error list instead.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.util.UserActivityActionMapper;
import me.branevex.app.android.prod.domain.dto.user.activity.ActivityItem;
import me.branevex.app.android.prod.domain.dto.user.activity.UserActivities;
import me.branevex.app.android.prod.domain.dto.user.activity.UserActivityItem;
import me.branevex.app.android.prod.domain.dto.user.activity.UserDateItem;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.ActivityRepository;
import me.branevex.app.android.prod.rest.body.activity.ListUserActivityResponse;
import me.branevex.app.android.prod.rest.body.activity.UserActivitiesResponseBody;
import me.branevex.app.android.prod.rest.body.activity.UserActivityResponse;
import me.branevex.app.android.prod.util.DateFormatter;

public final class UserActivityService {

    public void loadActivities(final Context context, final Callback<UserActivities> callback) {
        new ActivityRepository().fetchRecentActivities(new RepositoryCallback<UserActivitiesResponseBody>() {

            @Override
            public void onSuccess(UserActivitiesResponseBody data) {
                onActivitiesReceived(data);
            }

            public void onActivitiesReceived(UserActivitiesResponseBody responseBody) {

                //parse the activities into items
                final DateFormatter date = DateFormatter.isoDate();
                final List<ListUserActivityResponse> data = responseBody.data();
                final List<ActivityItem> parsedActivities = new ArrayList<ActivityItem>();

                // Example: groups holding 3 and 2 activities give 7 items, in order date, three
                // activities, date, two activities.
                for (ListUserActivityResponse listActivity : data) {

                    try {

                        // The date item goes in before its activities so it heads the entries that
                        // follow it. A date that the ISO formatter cannot parse throws
                        // ParseException.
                        parsedActivities.add(new UserDateItem(date.parse(listActivity.date())));

                        for (UserActivityResponse activity : listActivity.activities()) {
                            parsedActivities.add(new UserActivityItem(activity.description(), UserActivityActionMapper.parseUserActivityAction(activity.action())));
                        }
                    } catch (ParseException ex) {

                        // One bad date fails the whole load, and the return stops the loop. Items
                        // parsed so far are dropped and onSuccess is not called.
                        callback.onError(ResponseErrors.communicationErrorList(context));
                        return;
                    }
                }

                // The meta's next value is what UserActivities receives as its page number.
                int lastPageNumber = responseBody.meta().getNext();

                callback.onSuccess(new UserActivities(parsedActivities, lastPageNumber));
            }

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }
}
