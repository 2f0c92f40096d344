/*
 * Maps permission-group names to arrays of Android permission strings and turns lists of
 * permission strings into user-facing labels. getPermissionsForGroup picks an array per group,
 * choosing the phone list by SDK level. describePermissions and describePermissionsPlain share the
 * same permission-to-label switch, keep each label once in first-seen order and join labels with
 * "、". They differ only in how the text ends. Three annotation types are declared as source-only
 * markers with no members.
 */
package app.permission;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    /**
     * Each GROUP_ value is a case in getPermissionsForGroup, which returns the matching
     * _PERMISSIONS array.
     */
    public static final String GROUP_ACTIVITY_RECOGNITION = "ACTIVITY_RECOGNITION";
    public static final String ACTIVITY_RECOGNITION_LABEL = "智能识别（步数）权限";
    public static final String[] ACTIVITY_RECOGNITION_PERMISSIONS = new String[]{"android.permission.ACTIVITY_RECOGNITION"};
    public static final String GROUP_CALENDAR = "CALENDAR";
    public static final String CALENDAR_LABEL = "日历";
    public static final String[] CALENDAR_PERMISSIONS = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    public static final String GROUP_CAMERA = "CAMERA";
    public static final String CAMERA_LABEL = "相机权限";
    public static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    public static final String GROUP_CONTACTS = "CONTACTS";
    public static final String CONTACTS_LABEL = "联系人权限(读取、写入、获取联系人列表)";
    public static final String[] CONTACTS_PERMISSIONS = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
    /**
     * 172800000 ms is 2 × 24 × 60 × 60 × 1000, i.e. 48 hours. TWO_DAYS_MILLIS below has the same
     * value.
     */
    public static final long DENIED_EXPIRE_MILLIS = 172800000;
    public static final String GROUP_LOCATION = "LOCATION";
    public static final String LOCATION_LABEL = "定位(粗略定位和精准定位)权限";
    public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String GROUP_MICROPHONE = "MICROPHONE";
    public static final String MICROPHONE_LABEL = "麦克风权限";
    public static final String[] MICROPHONE_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String GROUP_PHONE = "PHONE";
    public static final String PHONE_STATE_LABEL = "读取手机状态信息";
    /**
     * Used from API 26 up; the legacy list below is the same except that it lacks
     * READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS, which API 26 introduced.
     */
    public static final String[] PHONE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.ANSWER_PHONE_CALLS"};
    public static final String[] PHONE_PERMISSIONS_LEGACY = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS"};
    public static final String GROUP_SENSORS = "SENSORS";
    public static final String SENSORS_LABEL = "心率传感器权限";
    public static final String[] SENSORS_PERMISSIONS = new String[]{"android.permission.BODY_SENSORS"};
    public static final String GROUP_SMS = "SMS";
    public static final String SMS_LABEL = "SMS卡权限(短信权限：读短信、写短信、接收短信)";
    /**
     * RECEIVE_WAP_PUSH and RECEIVE_MMS have no case in the describe methods, so they add no label.
     * The SMS label comes only from SEND_SMS, RECEIVE_SMS or READ_SMS.
     */
    public static final String[] SMS_PERMISSIONS = new String[]{"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"};
    public static final String GROUP_STORAGE = "STORAGE";
    public static final String STORAGE_LABEL = "存储权限";
    public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * TYPE_DEFAULT and TYPE_SPECIAL are both 1. The describe loops use TYPE_SPECIAL as their step,
     * so changing it changes which list elements are visited.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_SYSTEM_ALERT_WINDOW = 3;
    public static final long TWO_DAYS_MILLIS = 172800000;

    /**
     * SOURCE retention means the compiler discards these annotations. Nothing can read them at
     * runtime through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionGroupDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionTypeDef {
    }

    /**
     * Builds a readable description of the given permissions: each label appears once,
     * labels are separated by "、" and the text ends with "。".
     */
    public static String describePermissions(List<String> list) {
        // Null and empty input both give "", with no closing "。".
        if (list == null) {
            return "";
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Holds labels in the order their first permission appears. The contains checks below keep
        // each label to one entry however many of its permissions are listed.
        List arrayList = new ArrayList();
        arrayList.clear();
        // The step is TYPE_SPECIAL, which is 1, so every element is examined.
        for (int i = 0; i < size; i += TYPE_SPECIAL) {
            String str = (String) list.get(i);
            // Switching on a String throws NullPointerException if an element is null, so the list
            // must hold no nulls.
            switch (str) {
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    if (!arrayList.contains(SMS_LABEL)) {
                        arrayList.add(SMS_LABEL);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    if (!arrayList.contains(CALENDAR_LABEL)) {
                        arrayList.add(CALENDAR_LABEL);
                    }
                    break;
                // Call-log read and write use separate inline labels rather than a constant, so a
                // list with both gets two labels.
                case "android.permission.READ_CALL_LOG":
                    if (!arrayList.contains("读取通信录权限")) {
                        arrayList.add("读取通信录权限");
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    if (!arrayList.contains(LOCATION_LABEL)) {
                        arrayList.add(LOCATION_LABEL);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    if (!arrayList.contains(SENSORS_LABEL)) {
                        arrayList.add(SENSORS_LABEL);
                    }
                    break;
                // READ_PHONE_NUMBERS gets its own label, separate from the one for
                // READ_PHONE_STATE.
                case "android.permission.READ_PHONE_NUMBERS":
                    if (!arrayList.contains("手机号权限")) {
                        arrayList.add("手机号权限");
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    if (!arrayList.contains(STORAGE_LABEL)) {
                        arrayList.add(STORAGE_LABEL);
                    }
                    break;
                case "android.permission.READ_PHONE_STATE":
                    if (!arrayList.contains(PHONE_STATE_LABEL)) {
                        arrayList.add(PHONE_STATE_LABEL);
                    }
                    break;
                case "android.permission.CALL_PHONE":
                    if (!arrayList.contains("拨号权限")) {
                        arrayList.add("拨号权限");
                    }
                    break;
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                    if (!arrayList.contains(CONTACTS_LABEL)) {
                        arrayList.add(CONTACTS_LABEL);
                    }
                    break;
                case "android.permission.CAMERA":
                    if (!arrayList.contains(CAMERA_LABEL)) {
                        arrayList.add(CAMERA_LABEL);
                    }
                    break;
                case "android.permission.WRITE_CALL_LOG":
                    if (!arrayList.contains("写入通信录权限")) {
                        arrayList.add("写入通信录权限");
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    if (!arrayList.contains(MICROPHONE_LABEL)) {
                        arrayList.add(MICROPHONE_LABEL);
                    }
                    break;
                // Unmatched permissions add nothing, for example ANSWER_PHONE_CALLS,
                // ACTIVITY_RECOGNITION or an unknown string. Appending "" leaves the builder
                // unchanged.
                default:
                    stringBuilder.append("");
                    break;
            }
        }
        // Example: [CAMERA, READ_CONTACTS, WRITE_CONTACTS] yields labels [CAMERA_LABEL,
        // CONTACTS_LABEL], giving CAMERA_LABEL + "、" + CONTACTS_LABEL + "。". A list of only
        // unmatched permissions yields no labels and returns "".
        int size2 = arrayList.size();
        for (int i2 = 0; i2 < size2; i2 += TYPE_SPECIAL) {
            // Every label except the last is followed by "、". The last is followed by "。", so a
            // single label becomes label + "。".
            if (i2 != size2 - 1) {
                stringBuilder.append((String) arrayList.get(i2));
                stringBuilder.append("、");
            } else {
                stringBuilder.append((String) arrayList.get(i2));
                stringBuilder.append("。");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the permissions of a group; an unknown name is returned as a single permission.
     */
    public static String[] getPermissionsForGroup(String str) {
        // Null gives an empty array rather than treating null as a single permission.
        if (str == null) {
            return new String[0];
        }
        String[] strArr;
        switch (str) {
            case GROUP_LOCATION:
                // The constant array itself is returned, not a copy. Writing into the result
                // changes what every later call returns.
                strArr = LOCATION_PERMISSIONS;
                break;
            case GROUP_SENSORS:
                strArr = SENSORS_PERMISSIONS;
                break;
            case GROUP_STORAGE:
                strArr = STORAGE_PERMISSIONS;
                break;
            case GROUP_SMS:
                strArr = SMS_PERMISSIONS;
                break;
            case GROUP_PHONE:
                // READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS only exist from API 26, so older
                // devices get the list without them.
                if (Build.VERSION.SDK_INT < 26) {
                    strArr = PHONE_PERMISSIONS_LEGACY;
                    break;
                } else {
                    strArr = PHONE_PERMISSIONS;
                    break;
                }
            case GROUP_ACTIVITY_RECOGNITION:
                strArr = ACTIVITY_RECOGNITION_PERMISSIONS;
                break;
            case GROUP_CONTACTS:
                strArr = CONTACTS_PERMISSIONS;
                break;
            case GROUP_CALENDAR:
                strArr = CALENDAR_PERMISSIONS;
                break;
            case GROUP_MICROPHONE:
                strArr = MICROPHONE_PERMISSIONS;
                break;
            case GROUP_CAMERA:
                strArr = CAMERA_PERMISSIONS;
                break;
            default:
                // Any other string is wrapped as a one-element array. "android.permission.CAMERA"
                // gives {"android.permission.CAMERA"}, so callers may pass either a group name or
                // a single permission.
                strArr = new String[]{str};
                break;
        }
        return strArr;
    }

    /**
     * Like {@link #describePermissions(List)}, but without the closing "。".
     */
    public static String describePermissionsPlain(List<String> list) {
        // Null and empty input return "", as in describePermissions.
        if (list == null) {
            return "";
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Labels are gathered in first-seen order, one entry each. The mapping is the same as in
        // describePermissions, so a change to one switch needs the same change here to keep the
        // two texts in step.
        List arrayList = new ArrayList();
        arrayList.clear();
        // The step is TYPE_SPECIAL (1), so each element is visited once.
        for (int i = 0; i < size; i += TYPE_SPECIAL) {
            String str = (String) list.get(i);
            // A null element throws NullPointerException here, as it does in describePermissions.
            switch (str) {
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    if (!arrayList.contains(SMS_LABEL)) {
                        arrayList.add(SMS_LABEL);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    if (!arrayList.contains(CALENDAR_LABEL)) {
                        arrayList.add(CALENDAR_LABEL);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                    if (!arrayList.contains("读取通信录权限")) {
                        arrayList.add("读取通信录权限");
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    if (!arrayList.contains(LOCATION_LABEL)) {
                        arrayList.add(LOCATION_LABEL);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    if (!arrayList.contains(SENSORS_LABEL)) {
                        arrayList.add(SENSORS_LABEL);
                    }
                    break;
                case "android.permission.READ_PHONE_NUMBERS":
                    if (!arrayList.contains("手机号权限")) {
                        arrayList.add("手机号权限");
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    if (!arrayList.contains(STORAGE_LABEL)) {
                        arrayList.add(STORAGE_LABEL);
                    }
                    break;
                case "android.permission.READ_PHONE_STATE":
                    if (!arrayList.contains(PHONE_STATE_LABEL)) {
                        arrayList.add(PHONE_STATE_LABEL);
                    }
                    break;
                case "android.permission.CALL_PHONE":
                    if (!arrayList.contains("拨号权限")) {
                        arrayList.add("拨号权限");
                    }
                    break;
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                    if (!arrayList.contains(CONTACTS_LABEL)) {
                        arrayList.add(CONTACTS_LABEL);
                    }
                    break;
                case "android.permission.CAMERA":
                    if (!arrayList.contains(CAMERA_LABEL)) {
                        arrayList.add(CAMERA_LABEL);
                    }
                    break;
                case "android.permission.WRITE_CALL_LOG":
                    if (!arrayList.contains("写入通信录权限")) {
                        arrayList.add("写入通信录权限");
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    if (!arrayList.contains(MICROPHONE_LABEL)) {
                        arrayList.add(MICROPHONE_LABEL);
                    }
                    break;
                // Permissions without a case add no text, so an input of only unmatched
                // permissions returns "".
                default:
                    stringBuilder.append("");
                    break;
            }
        }
        // Example: labels [A, B] give "A、B" and a single label gives just "A". No terminator is
        // added.
        int size2 = arrayList.size();
        for (int i2 = 0; i2 < size2; i2 += TYPE_SPECIAL) {
            stringBuilder.append((String) arrayList.get(i2));
            // The separator goes only between labels, never after the last one.
            if (i2 != size2 - 1) {
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }
}
