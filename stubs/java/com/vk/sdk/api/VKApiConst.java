// Stand-in for the VK Android SDK (a sign-in service): parameter names.
package com.vk.sdk.api;

public class VKApiConst {
    public static final String USER_ID = "user_id";
    public static final String OWNER_ID = "owner_id";
    public static final String MESSAGE = "message";
    public static final String ATTACHMENTS = "attachments";
    public static final String FIELDS = "fields";
}
