/*
 * Loads region name/code pairs from a record data file and serves them through RegionProvider once
 * loading is done. load reads the downloaded copy in the files directory when the remote info
 * reports a newer version than the local one. If nothing was parsed, it falls back to the bundled
 * asset of the same name. Each parse hands records to a RegionRecordCallback that holds this
 * loader, then sorts the whole list by name. onUpdate deletes the downloaded file when it is not
 * newer.
 */
package com.evrovan.safeline.app.account.region;

import android.util.Pair;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.util.FileStreams;
import com.evrovan.safeline.base.util.io.DefaultRecordParser;
import com.evrovan.safeline.base.util.io.FileUtils;
import com.evrovan.safeline.base.util.io.PathUtils;
import com.evrovan.safeline.base.util.io.RecordParser;
import com.evrovan.safeline.base.util.io.RecordReader;
import com.evrovan.safeline.framework.datafile.VersionedDataModule;
import com.evrovan.safeline.framework.datafile.meta.DataFileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionListLoader extends VersionedDataModule implements RegionProvider {

	/**
	 * Package-private so RegionRecordCallback can reach it. load falls back to the asset only
	 * while it is still empty.
	 */
	List<Pair<String, String>> regionList = new ArrayList<Pair<String, String>>();
	private RecordParser regionParser = new DefaultRecordParser();

	public RegionListLoader(DataFileInfo displayInfoParams) {
		super(displayInfoParams);
	}

	/**
	 * A null stream is skipped and the list is left as is. Sorting follows every parse, so the
	 * list is always in name order afterwards.
	 */
	private void parseRegions(InputStream inputStream) {
		if (inputStream != null) {
			RecordReader decoder = new RecordReader(2);
			decoder.read(inputStream, regionParser, new RegionRecordCallback(this));
			Collections.sort(regionList, new RegionNameComparator(this));
		}
	}

	private String regionDataPath() {
		return PathUtils.join(ServiceLocator.getInstance().getFilesPath(), "sfl_region_code.data");
	}

	@Override
	public List<Pair<String, String>> getRegions() {
		synchronized (this) {
			// Returns null until isLoaded is true. After that it returns the live list itself, not
			// a copy.
			return isLoaded() ? regionList : null;
		}
	}

	@Override
	public void load() {
		super.load();
		DataFileInfo remote = getRemoteInfo();
		// Example: remote version 5 and local 4 read the downloaded file. A null remote, or remote
		// 4 with local 4, skips straight to the asset check.
		if (remote != null && remote.getVersion() > getLocalInfo().getVersion()) {
			parseRegions(FileStreams.open(regionDataPath()));
		}
		// An empty list covers two cases: no newer version, or a downloaded file that gave no
		// records.
		if (regionList.size() == 0) {

			try {
				parseRegions(ServiceLocator.getInstance().getContext().getAssets().open("sfl_region_code.data"));
			} catch (IOException e) {
				// If the asset cannot be opened, the list stays empty.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void reset() {
		// A fresh list, so the next load does not add to stale entries.
		regionList = new ArrayList<Pair<String, String>>();
	}

	@Override
	public void onUpdate(int stage, int c) {
		DataFileInfo remote = getRemoteInfo();
		// When the remote copy is missing or not newer, the downloaded file is deleted.
		// markUpdated is called only when remote info exists.
		if (remote == null || remote.getVersion() <= getLocalInfo().getVersion()) {
			FileUtils.delete(regionDataPath());
			if (remote != null) {
				markUpdated();
			}
		}
	}
}
