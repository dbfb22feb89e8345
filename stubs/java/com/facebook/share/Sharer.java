// Stand-in for the Facebook Android SDK (sign-in and sharing service): share result.
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
