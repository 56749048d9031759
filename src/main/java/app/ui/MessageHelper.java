/*
 * Builds a Message taken from the shared pool with only its what field set to the given event.
 */
package app.ui;

import android.os.Message;

public class MessageHelper {

    public interface MessageCallback {
        void onMessage(Message msg);
    }

    public static Message createMessage(int event) {
        Message msg = Message.obtain();
        msg.what = event;
        return msg;
    }

}
