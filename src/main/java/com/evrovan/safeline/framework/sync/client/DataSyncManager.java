/*
 * Keeps a registry of named sync handlers and queues sync requests on a TaskExecutor whose job,
 * SyncTask, reads this manager's handlers, remote client and credentials directly. It also
 * converts items between the protobuf SyncItem form sent to the server and the TrayDimens form
 * that handlers use.
 */
package com.evrovan.safeline.framework.sync.client;

import com.evrovan.safeline.api.sync.SyncController;
import com.evrovan.safeline.api.sync.SyncEvent;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.sync.remote.SyncRemote;
import com.evrovan.safeline.framework.sync.model.TrayDimens;
import com.evrovan.safeline.framework.task.TaskConfig;
import com.evrovan.safeline.framework.task.TaskExecutor;
import com.evrovan.safeline.framework.sync.proto.SyncItem;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataSyncManager implements SyncController, SyncTrigger
{
	/**
	 * registerHandler stores keys lowercased and getHandler lowercases its lookups, so mixed-case
	 * names reach the same handler.
	 */
	ConcurrentHashMap<String,SyncHandler> handlers = new ConcurrentHashMap<String,SyncHandler>();
	SyncRemote remote;
	AccountService credentials;
	
	private TaskConfig config;
	private TaskExecutor executor;
	private final int poolSize = 5;
	
	public DataSyncManager(TaskConfig configs, AccountService act) {
		config = configs;
		// The executor is given a SyncTask that refers back to this manager, the configured
		// initial delay and interval, and poolSize.
		executor = new TaskExecutor(
				new SyncTask(this), config.getInitialDelay(), config.getInterval(), poolSize);
		remote = new SyncRemote();
		credentials = act;
	}
	
	@Override
	public void sync(boolean force) {
		// Takes a snapshot of the keys registered at call time, so handlers added later are not
		// part of this request.
		SyncParams params = new SyncParams(force, 
				Collections.list(handlers.keys()));
		executor.enqueue(params);
	}

	@Override
	public void sync(String keys) {
		syncNames(new String[] { keys });
	}

	public void syncNames(String[] keys) {
		SyncParams params = new SyncParams(Arrays.asList(keys));
		executor.enqueue(params);
	}

	@Override
	public void enqueue(SyncEvent event) {
		executor.enqueue(event);
	}

	public void registerHandler(String key, SyncHandler handler)
	{
		handlers.put(key.toLowerCase(), handler);
	}
	
	/**
	 * A null hkey throws inside toLowerCase, and that is caught and printed, so the result is null
	 * for both a null key and an unknown key.
	 */
	SyncHandler getHandler(String hkey)
	{
		SyncHandler handler = null;
		try {
			handler = handlers.get(hkey.toLowerCase());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return handler;
	}
	
	/**
	 * Returns null for null input and an empty list for an empty collection; each item's
	 * ByteString data is copied out to a byte array.
	 */
	List<TrayDimens> toItemModels(Collection<SyncItem> alist)
	{
		List<TrayDimens> models = null;
		if(alist != null) {
			models = new ArrayList<TrayDimens>();
			TrayDimens model = null;
			for(SyncItem si : alist) {
				model = new TrayDimens(si.getId(), si.getData().toByteArray(), si.getTimestamp(), si.getOperation());
				models.add(model);
			}
		}
		return models;
	}
	
	/**
	 * Unlike toItemModels, returns null for both null and empty input, which collectVersionData
	 * treats as nothing to push.
	 */
	private List<SyncItem> toProtoItems(Collection<TrayDimens> models)
	{
		List<SyncItem> itemList = null;
		if(models != null && models.size() > 0) {
			itemList = new ArrayList<SyncItem>();
			SyncItem item = null;
			for(TrayDimens model : models) {
				item = SyncItem.newBuilder()
						.setId(model.getId())
						.setData(ByteString.copyFrom(model.getData()))
						.setOperation(model.getOperation()).setTimestamp(model.getTimestamp()).build();
				itemList.add(item);
			}
		}
		return itemList;
	}
	
	List<DataVersion> toVersions(List<String> keys)
	{
		List<DataVersion> versions = new ArrayList<DataVersion>();
		for(String key : keys)
			versions.add(DataVersion.forName(key));
		return versions;
	}
	
	/**
	 * A key gets an entry only if its handler exists and has at least one item, so an empty map
	 * means nothing local to push. Map keys are the interned DataVersion instances from forName,
	 * and DataVersion keeps identity equality, so lookups must go through forName again.
	 */
	Map<DataVersion,Collection<SyncItem>> collectVersionData(List<String> keys)
	{
		Map<DataVersion,Collection<SyncItem>> data = null;
		if(keys != null)
		{
			data = new HashMap<DataVersion,Collection<SyncItem>>();
			SyncHandler handler = null;
			Collection<SyncItem> itemlist = null;
			for(String key : keys) {
				handler = getHandler(key);
				itemlist = handler == null ? null : toProtoItems(handler.getItems());
				if(itemlist != null && itemlist.size() > 0)
					data.put(DataVersion.forName(key.toLowerCase()), itemlist);
			}
		}
		return data;
	}
}
