/*
 * Wires the call blocker's services into ServiceLocator once per process, after initializing the
 * locator with the context. Storage and network services come first, then the database-backed tag
 * service that number lookup and tag sync share, then sync, region data and the idle-time update
 * check. Call handling is built last, and one CallMonitor is shared by the interceptor and the
 * caller window's controller. PhoneStateListeners is registered only after listening starts, and
 * PhoneStateReceiver looks it up before forwarding anything.
 */
package com.evrovan.safeline.app.startup;

import android.content.Context;
import android.content.Intent;

import com.evrovan.safeline.app.account.region.RegionListLoader;
import com.evrovan.safeline.app.account.region.RegionProvider;
import com.evrovan.safeline.app.appupdate.AppUpdateScheduler;
import com.evrovan.safeline.app.blocklist.BlockCallInterceptor;
import com.evrovan.safeline.app.callshow.CallShowManager;
import com.evrovan.safeline.app.callshow.listener.CallShowController;
import com.evrovan.safeline.app.callshow.listener.OutgoingCallShowListener;
import com.evrovan.safeline.app.receiver.BasePolicyReceiver;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.base.db.DbHelper;
import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.core.idle.IdleTask;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.blacklist.BlacklistSyncHandler;
import com.evrovan.safeline.framework.datafile.meta.DataFileInfo;
import com.evrovan.safeline.framework.blacklist.WhitelistStore;
import com.evrovan.safeline.framework.config.ConfigProvider;
import com.evrovan.safeline.framework.mark.MarkService;
import com.evrovan.safeline.framework.mark.MarkSyncHandler;
import com.evrovan.safeline.framework.mark.QuickMarkService;
import com.evrovan.safeline.framework.network.NetworkService;
import com.evrovan.safeline.framework.record.CallDataService;
import com.evrovan.safeline.framework.sync.client.DataSyncManager;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;
import com.evrovan.safeline.framework.task.TaskConfig;
import com.evrovan.safeline.framework.telephony.PhoneCallInfo;
import com.evrovan.safeline.framework.telephony.call.CallHangupHelper;
import com.evrovan.safeline.framework.telephony.call.CallMonitor;
import com.evrovan.safeline.framework.telephony.call.PhoneStateListeners;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.lookup.NumberQueryService;
import com.evrovan.safeline.framework.telephony.region.RegionDataSource;
import com.evrovan.safeline.framework.telephony.region.RegionLoader;

/**
 * Starts the call blocker inside the host app: sets up ServiceLocator, registers the services its
 * screens look up (number lookup, tagging and region data among them), starts listening to the
 * call state unless the host's policy says not to (call handlers join through the registered
 * PhoneStateListeners, the interceptor first, then the caller window's, which the policy may leave
 * out), and keeps the host's policy receiver, which gets the intents the call blocker is opened
 * with. The automatic update check runs whenever the UI thread goes idle.
 */
public class StartupManager {

    private static final StartupManager instance = new StartupManager();

    /**
     * Non-null once start has run; it serves both as the started flag and as the target of
     * handleIntent.
     */
    private BasePolicyReceiver receiver;

    public static StartupManager getInstance() {
        return instance;
    }

    /**
     * Only the first call starts anything.
     */
    public synchronized void start(Context context, BasePolicyReceiver policyReceiver) {
        // Later calls return at once, even with another policy receiver or context, so the first
        // receiver stays.
        if (receiver != null) {
            return;
        }
        receiver = policyReceiver;
        ServiceLocator locator = ServiceLocator.getInstance();
        // init runs first so that getContext on the next line returns the context every service
        // below is built with.
        locator.init(context);
        Context app = locator.getContext();
        locator.register(AccountService.class, new AccountStore());
        locator.register(NetworkService.class, new NetworkService(app));
        locator.register(BroadcastCenter.class, new BroadcastCenter(app));
        locator.register(BlacklistStore.class, new BlacklistStore(app));
        locator.register(WhitelistStore.class, new WhitelistStore(app));
        locator.register(CallDataService.class, new CallDataService(app));
        locator.register(PhoneCallInfo.class, new PhoneCallInfo(app));
        locator.register(ApiService.class, new ApiService());
        // One DbHelper is shared by the tag service, the number lookup and the tag sync handler,
        // so all three work on the same database.
        DbHelper db = new DbHelper(app);
        MarkService marks = new QuickMarkService(db);
        locator.register(MarkService.class, marks);
        // Lookup takes the ApiService and NetworkService registered above, so those registrations
        // must stay ahead of this one.
        locator.register(NumberLookup.class, new NumberQueryService(new ConfigProvider(), TaskExecutor.getInstance(),
                (ApiService) locator.getService(ApiService.class), PreferenceHelper.getInstance(), marks,
                (NetworkService) locator.getService(NetworkService.class), db));
        locator.register(RegionDataSource.class, new RegionLoader());
        // sync of the blacklist and the tags with the sync server: at the login, when a list changes
        // and every hour
        DataSyncManager sync = new DataSyncManager(new TaskConfig(60 * 60 * 1000, 60 * 60 * 1000),
                (AccountService) locator.getService(AccountService.class));
        // Handlers are keyed by data type name, and the blacklist handler gets the same
        // BlacklistStore instance that was registered above.
        sync.registerHandler("kDataTypeBlackList", new BlacklistSyncHandler((BlacklistStore) locator.getService(BlacklistStore.class)));
        sync.registerHandler("kDataTypeMark", new MarkSyncHandler(db));
        locator.register(SyncTrigger.class, sync);
        RegionListLoader regions = new RegionListLoader(new DataFileInfo("sfl_region_code.data", 1));
        // load is called before the provider is registered, so the registered provider has already
        // begun loading the region codes.
        regions.load();
        locator.register(RegionProvider.class, regions);
        new IdleTask().schedule(new AppUpdateScheduler());
        // Without this policy no monitor or listeners are registered, so PhoneStateReceiver finds
        // none and drops every state change.
        if (policyReceiver.isPolicyEnabled("policy_phone_state_listen")) {
            CallMonitor monitor = new CallHangupHelper();
            PhoneStateListeners listeners = new PhoneStateListeners();
            listeners.add(new BlockCallInterceptor(monitor));
            if (policyReceiver.isPolicyEnabled("policy_show_indentity_dialog")) {
                // getCallShowManager creates the window on first use; the same instance goes to
                // ServiceLocator and to both handlers, so incoming and outgoing calls drive one
                // window.
                CallShowManager window = policyReceiver.getCallShowManager();
                locator.register(CallShowManager.class, window);
                listeners.add(new CallShowController(monitor, window));
                listeners.add(new OutgoingCallShowListener(window));
            }
            // Every handler is added before listening starts.
            monitor.listenPhoneState(listeners);
            locator.register(CallMonitor.class, monitor);
            locator.register(PhoneStateListeners.class, listeners);
        }
    }

    /**
     * Passes an intent the call blocker was opened with to the policy receiver.
     */
    public void handleIntent(Context context, Intent intent) {
        // Intents that arrive before start has run are dropped silently.
        if (receiver != null) {
            receiver.handleIntent(context, intent);
        }
    }
}
