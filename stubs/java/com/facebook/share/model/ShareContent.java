// Stand-in for the Facebook Android SDK (sign-in and sharing service): base of things to share.
package com.facebook.share.model;

public abstract class ShareContent {
}
