// Stand-in for the GeTui push SDK's com.igexin.sdk.PushManager. There is no push server: initialize()
// hands the app a client id (random, created once and kept in the stand-in's own preferences) through
// the app's GTIntentService, and deliverNotification() lets a test or the host deliver a notification
// to it. The intent services are the <service>s of the manifest that extend GTIntentService. Callbacks
// run on the main thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTNotificationMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stub";
    private static final String KEY_CLIENT_ID = "clientId";

    private final Map<Class<?>, GTIntentService> services = new LinkedHashMap<>();
    private IUserLoggerInterface logger;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void initialize(Context context) {
        final Context app = context.getApplicationContext();
        final String cid = getClientid(app) != null ? getClientid(app) : newClientId(app);
        log("initialize, clientId = " + cid);
        final List<GTIntentService> targets = intentServices(app);
        // The callbacks are posted, not called directly, so they arrive on the main thread after
        // initialize has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GTIntentService service : targets) {
                    service.onReceiveServicePid(app, Process.myPid());
                    service.onReceiveClientId(app, cid);
                    service.onReceiveOnlineState(app, true);
                }
            }
        });
    }

    /** The client id, or null before the first initialize(). */
    public String getClientid(Context context) {
        if (clientId == null) {
            clientId = prefs(context).getString(KEY_CLIENT_ID, null);
        }
        return clientId;
    }

    /** Delivers a notification to the app's intent service, as the push server would. */
    public void deliverNotification(Context context, String title, String content) {
        final Context app = context.getApplicationContext();
        final GTNotificationMessage msg = new GTNotificationMessage();
        msg.setAppid(app.getPackageName());
        msg.setPkgName(app.getPackageName());
        msg.setClientId(getClientid(app));
        msg.setTaskId(UUID.randomUUID().toString().replace("-", ""));
        msg.setMessageId(UUID.randomUUID().toString().replace("-", ""));
        msg.setTitle(title);
        msg.setContent(content);
        log("notification arrived: " + title);
        final List<GTIntentService> targets = intentServices(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GTIntentService service : targets) {
                    service.onNotificationMessageArrived(app, msg);
                }
            }
        });
    }

    private String newClientId(Context context) {
        clientId = UUID.randomUUID().toString().replace("-", "");
        prefs(context).edit().putString(KEY_CLIENT_ID, clientId).apply();
        return clientId;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private List<GTIntentService> intentServices(Context context) {
        List<GTIntentService> result = new ArrayList<>();
        for (Class<?> cls : declaredIntentServices(context)) {
            GTIntentService service = services.get(cls);
            if (service == null) {
                try {
                    // Unlike a service the system starts, this instance is made by its no-arg
                    // constructor, so onCreate never runs and it has no base context; the services
                    // map keeps one instance per class for the process.
                    service = (GTIntentService) cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    log("cannot create " + cls.getName() + ": " + e);
                    continue;
                }
                services.put(cls, service);
            }
            result.add(service);
        }
        return result;
    }

    private List<Class<?>> declaredIntentServices(Context context) {
        List<Class<?>> found = new ArrayList<>();
        try {
            ServiceInfo[] infos = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (infos == null) {
                return found;
            }
            for (ServiceInfo info : infos) {
                // A name that starts with "." is taken as relative to the package, so
                // ".PushService" in package com.example becomes com.example.PushService.
                String name = info.name.startsWith(".") ? context.getPackageName() + info.name : info.name;
                try {
                    // Passing false loads the class without running its static initializers, even
                    // when it turns out not to extend GTIntentService.
                    Class<?> cls = Class.forName(name, false, context.getClassLoader());
                    if (GTIntentService.class.isAssignableFrom(cls)) {
                        found.add(cls);
                    }
                } catch (ClassNotFoundException e) {
                    log("service class not found: " + name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            log("package not found: " + e.getMessage());
        }
        return found;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
