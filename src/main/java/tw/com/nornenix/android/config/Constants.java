package tw.com.nornenix.android.config;

public class Constants {

    public static class ImageType {
        // How loadImage shapes a loaded bitmap.
        public enum Type {round, general, circular}
    }

    // Transition names of the shared element animations.
    public static class SharedElement {
        public static final String image = "image";
        public static final String title = "title";
    }

    // Delays in ms before the next banner page and the next news item.
    public static class TimeOffset {
        public static final long Banner = 5000;
        public static final long Newslatter = 3000;
    }

    public static class AnimatorDuration {
        public static final long Newslatter = 800;
    }

    public static class GroupName {
        // The channel whose SignalR group is joined; "" when no player is open.
        public static String channelID = "";
    }
}
