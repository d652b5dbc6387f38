/*
 * Keeps an app-owned calendar in the Android calendar provider and adds or removes events in it.
 * addEvent first gets the calendar id through getOrCreateCalendarId, which looks up a calendar by
 * the static account name and type and inserts one only when none matches. It then inserts the
 * event and a reminder linked to the new event id. removeCalendar finds an event by exact title
 * through findCalendar and deletes that row. The static strings hold the provider URIs and account
 * values that every method shares.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

public class CalendarDbHelper {

    /**
     * Content URI for events, used for the title scan and, with a row id appended, for deletion.
     */
    public static String eventUri = EncodedStrings.decode("", "");

    public static String remindersUri = EncodedStrings.decode("",
            "");

    public static String calendarUri = EncodedStrings.decode("",
            "");

    public static String accountName = EncodedStrings.decode("", "");

    public static String displayName = EncodedStrings.decode("", "");

    public static String accountType = EncodedStrings.decode("", "");

    public static String calendarName = EncodedStrings.decode("", "");

    /**
     * The cursor from findCalendar is already on the matching row, so the id is read without
     * moving it. This method closes the cursor afterwards.
     */
    public static void removeCalendar(Context context, String videoName, String path) {
        final Cursor cursor = findCalendar(context, videoName);

        if (cursor == null) {
            return;
        }

        final int rowId = cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode("", "")));
        cursor.close();
        if (rowId == -1) {
            return;
        }
        // Appends the row id to the events URI, e.g. id 42 gives the events URI ending in /42, so
        // the delete touches only that event.
        Uri uri = ContentUris.withAppendedId(Uri.parse(eventUri), rowId);
        context.getContentResolver().delete(uri, null, null);
    }

    /**
     * Inserts a calendar row built from the shared account values, with blue colour, owner access
     * and the default time zone ID. The insert URI carries extra query parameters that name the
     * account type and calendar name. Returns the new row id, or -1 when the provider returns no
     * URI.
     */
    public static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(EncodedStrings.decode("", ""), accountName);
        value.put(EncodedStrings.decode("", ""), accountType);
        value.put(EncodedStrings.decode("", ""), calendarName);
        value.put(EncodedStrings.decode("", ""), displayName);
        value.put(EncodedStrings.decode("", ""), 1);
        value.put(EncodedStrings.decode("", ""), Color.BLUE);
        value.put(EncodedStrings.decode("", ""), CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(EncodedStrings.decode("", ""), 1);
        value.put(EncodedStrings.decode("", ""), timeZone.getID());
        value.put(EncodedStrings.decode("", ""), accountType);
        value.put(EncodedStrings.decode("", ""), 0);
        Uri calendarUri = Uri
                .parse(CalendarDbHelper.calendarUri)
                .buildUpon()
                .appendQueryParameter(EncodedStrings.decode("", ""),
                        EncodedStrings.decode("", ""))
                .appendQueryParameter(EncodedStrings.decode("", ""), accountType)
                .appendQueryParameter(EncodedStrings.decode("", ""), calendarName)
                .build();
        Uri insert = context.getContentResolver().insert(calendarUri, value);
        return insert == null ? -1 : ContentUris.parseId(insert);
    }

    /**
     * Returns an existing id when one is found. Otherwise it creates the calendar and queries
     * again instead of using the inserted id, so the result passes through the same account
     * filter. -1 means both the lookup and the creation failed.
     */
    public static int getOrCreateCalendarId(Context context) {
        int rowId = queryCalendarId(context);
        if (rowId >= 0) {
            return rowId;
        } else {
            long insert = createCalendar(context);
            if (insert >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Does nothing when context is null or no calendar id can be obtained. Begin and end times are
     * epoch milliseconds, and reminderTimeInMinutes is stored on a reminder row linked to the
     * event.
     */
    public static void addEvent(Context context, String location, String videoTitle, long beginTimeInMillis, long endTimeInMillis, int reminderTimeInMinutes) {
        if (context == null) {
            return;
        }

        final int rowId = getOrCreateCalendarId(context);
        if (rowId < 0) {
            return;
        }

        final ContentValues value = new ContentValues();
        value.put(EncodedStrings.decode("", ""), location);
        value.put(EncodedStrings.decode("", ""), videoTitle);
        value.put(EncodedStrings.decode("", ""), rowId);
        value.put(EncodedStrings.decode("", ""), beginTimeInMillis);
        value.put(EncodedStrings.decode("", ""), endTimeInMillis);
        value.put(EncodedStrings.decode("", ""), 1);
        value.put(EncodedStrings.decode("", ""),
                EncodedStrings.decode("", ""));
        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventUri), value);
        // With no returned URI there is no event id to link, so no reminder is written.
        if (newEvent == null) {
            return;
        }
        ContentValues remindValues = new ContentValues();
        remindValues.put(EncodedStrings.decode("", ""), ContentUris.parseId(newEvent));
        remindValues.put(EncodedStrings.decode("", ""), reminderTimeInMinutes);
        // METHOD_ALERT asks the provider to raise an alert at the reminder time.
        remindValues.put(EncodedStrings.decode("", ""), CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(Uri.parse(remindersUri), remindValues);
    }

    /**
     * Matches calendars by account name and type only, and returns the first row's id when several
     * match. A null cursor or an empty result gives -1. The finally block closes the cursor on
     * both the return path and the fall-through path.
     */
    public static int queryCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(calendarUri), null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{accountName, accountType}, null);

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode("", "")));
                return id;
            }
        } finally {
            cursor.close();
        }
        return -1;
    }

    /**
     * Walks every event from the first row and compares a string column to eventTitle for exact
     * equality. On a match it returns the cursor still open and on that row, and the caller must
     * close it. Otherwise it closes the cursor and returns null. A null or empty eventTitle never
     * matches.
     */
    public static Cursor findCalendar(Context context, String eventTitle) {
        if (context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(eventUri), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String currentEventTitle = cursor.getString(cursor.getColumnIndex(EncodedStrings.decode("", "")));
                if (!TextUtils.isEmpty(eventTitle) && eventTitle.equals(currentEventTitle)) {
                    return cursor;
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return null;
    }

}
