// Stand-in for the GeTui push SDK's com.igexin.sdk.message.GTNotificationMessage: a shown notification.
package com.igexin.sdk.message;

/**
 * Here only the title can be read back; the library's class also has getters for the content and
 * the ids.
 */
public class GTNotificationMessage extends GTPushMessage {

    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{taskId=" + taskId + ", messageId=" + messageId + ", title=" + title
                + ", content=" + content + ", clientId=" + getClientId() + "}";
    }
}
