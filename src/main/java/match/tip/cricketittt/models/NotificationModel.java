package match.tip.cricketittt.models;

/**
 * Element type of Utils.notificationList; no member of it is used yet.
 */
public class NotificationModel {
}
