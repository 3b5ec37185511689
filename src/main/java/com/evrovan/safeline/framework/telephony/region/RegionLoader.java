/*
 * Answers region and carrier for a digit string from bundled asset data. startLoad reads the index
 * asset through a RecordReader into a RegionIndexListener. query runs loadTask once on first use
 * and then matches prefixes of the digits against pairCache. query is synchronized, so the
 * one-time load and the lookups do not interleave across threads.
 */
package com.evrovan.safeline.framework.telephony.region;

import android.util.Pair;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.data.record.BufferedRecordParser;
import com.evrovan.safeline.base.data.record.RecordDecoder;
import com.evrovan.safeline.base.data.record.RecordParser;
import com.evrovan.safeline.base.data.record.RecordReader;
import com.evrovan.safeline.framework.module.LoadableModule;
import com.evrovan.safeline.framework.module.ModuleLoadTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class RegionLoader
  extends LoadableModule
  implements RegionDataSource
{
  private Map<String, byte[]> dataCache = new HashMap();
  
  Map<String, String> regionNames;
  
  /**
   * Read by query as prefix to (region, carrier).
   */
  Map<String, android.util.Pair<String, String>> pairCache = new HashMap();
  
  RecordParser parser = new BufferedRecordParser(new RecordDecoder());
  
  private RegionTagHolder tagHolder = new RegionTagHolder();
  
  private ModuleLoadTask loadTask = new ModuleLoadTask(new RegionLoadCallback(this), this);
  
  @Override
  public void startLoad()
  {
    loadIndex();
  }
  
  @Override
  public void release() {}
  
  /**
   * The longest prefix with a region gives the region, the longest with a carrier the carrier;
   * the index is read on the first query.
   */
  @Override
  public synchronized Pair<String, String> query(String digits)
  {
    if (!tagHolder.loaded) {
      // The flag is set before the run, so a failing or re-entrant load is not started a second
      // time.
      tagHolder.loaded = true;
      loadTask.run();
    }
    String region = "";
    String carrier = "";
    // Example: digits "13800" with "1380" mapped to ("A", "") and "138" mapped to ("B", "X").
    // Region A comes from the longer prefix, and carrier X from "138" because "1380" left it
    // empty. Empty digits skip the loop and give ("", "").
    for (int n = digits.length(); n > 0; n--) {
      Pair<String, String> p = pairCache.get(digits.substring(0, n));
      if (p != null && region.isEmpty()) {
        region = p.first;
      }
      if (p != null && carrier.isEmpty()) {
        carrier = p.second;
      }
    }
    return Pair.create(region, carrier);
  }
  
  // opens a bundled region data asset, or returns null if it cannot be opened
  final InputStream openRegionAsset(String region)
  {
    // The path is built from the name: "index" gives "region/mob_region_index.data".
    String assetpath = String.format("%s_%s.data", new Object[] { "region/mob_region", region });
    InputStream is = null;
    try {
      is = ServiceLocator.getInstance().getContext().getAssets().open(assetpath);
    }
    catch (IOException ignored) {}
    return is;
  }
  
  private void loadIndex()
  {
    // A null stream from a failed open is handed to the reader as is.
    new RecordReader(3).read(openRegionAsset("index"), parser, new RegionIndexListener(this));
  }
}
