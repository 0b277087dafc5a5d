// Stand-in for Urban Airship's AirshipConfigOptions (com.urbanairship, not served), written from the app's callers.
package com.urbanairship;

public class AirshipConfigOptions {
    public final boolean inProduction;
    public final String developmentAppKey, developmentAppSecret, productionAppKey, productionAppSecret;
    public final String fcmSenderId, developmentFcmSenderId, productionFcmSenderId;
    public final int notificationIcon, notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        fcmSenderId = builder.fcmSenderId;
        developmentFcmSenderId = builder.developmentFcmSenderId;
        productionFcmSenderId = builder.productionFcmSenderId;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
    }

    public static class Builder {
        private boolean inProduction;
        private String developmentAppKey, developmentAppSecret, productionAppKey, productionAppSecret;
        private String fcmSenderId, developmentFcmSenderId, productionFcmSenderId;
        private int notificationIcon, notificationAccentColor;

        public Builder setInProduction(boolean inProduction) { this.inProduction = inProduction; return this; }

        public Builder setDevelopmentAppKey(String key) { developmentAppKey = key; return this; }

        public Builder setDevelopmentAppSecret(String secret) { developmentAppSecret = secret; return this; }

        public Builder setProductionAppKey(String key) { productionAppKey = key; return this; }

        public Builder setProductionAppSecret(String secret) { productionAppSecret = secret; return this; }

        public Builder setFcmSenderId(String senderId) { fcmSenderId = senderId; return this; }

        public Builder setDevelopmentFcmSenderId(String senderId) { developmentFcmSenderId = senderId; return this; }

        public Builder setProductionFcmSenderId(String senderId) { productionFcmSenderId = senderId; return this; }

        public Builder setNotificationIcon(int drawableRes) { notificationIcon = drawableRes; return this; }

        public Builder setNotificationAccentColor(int color) { notificationAccentColor = color; return this; }

        public AirshipConfigOptions build() { return new AirshipConfigOptions(this); }
    }
}
