/*
 * Maps layout resource ids to this module's generated binding classes so the data binding runtime
 * can build a binding from an inflated view. A layout id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. The view's root tag is then checked against a decoded string,
 * and the matching BindingImpl constructor is called. The two nested lookup classes work in the
 * other directions, from a tag string to a layout id and from a BR id to a name.
 * collectDependencies adds the mappers of libraries whose layouts this module also uses.
 */
package com.telvoro.driftBottle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.driftBottle.databinding.DriftBottleChatActivityBindingImpl;
import com.telvoro.driftBottle.databinding.DriftBottleIndexActivityBindingImpl;
import com.telvoro.driftBottle.databinding.DriftBottleInputActivityBindingImpl;
import com.telvoro.driftBottle.databinding.DriftBottleObtainlActivityBindingImpl;
import com.telvoro.driftBottle.databinding.DriftBottleOpenItemBindingImpl;
import com.telvoro.driftBottle.databinding.DriftBottleReplyActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local numbers run from 1 to 6 and must stay above zero, because getDataBinder treats 0 as the
   * miss value that SparseIntArray.get returns.
   */
  public static final int LAYOUT_DRIFTBOTTLECHATACTIVITY = 1;

  public static final int LAYOUT_DRIFTBOTTLEINDEXACTIVITY = 2;

  public static final int LAYOUT_DRIFTBOTTLEINPUTACTIVITY = 3;

  public static final int LAYOUT_DRIFTBOTTLEOBTAINLACTIVITY = 4;

  public static final int LAYOUT_DRIFTBOTTLEOPENITEM = 5;

  public static final int LAYOUT_DRIFTBOTTLEREPLYACTIVITY = 6;

  /**
   * Keyed by R.layout id and valued by the local numbers above; its capacity of 6 matches the six
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_chat_activity, LAYOUT_DRIFTBOTTLECHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_index_activity, LAYOUT_DRIFTBOTTLEINDEXACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_input_activity, LAYOUT_DRIFTBOTTLEINPUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_obtainl_activity, LAYOUT_DRIFTBOTTLEOBTAINLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_open_item, LAYOUT_DRIFTBOTTLEOPENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drift_bottle_reply_activity, LAYOUT_DRIFTBOTTLEREPLYACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not put in the static block, so a layout from another
    // module skips the switch and returns null; for example, R.layout.drift_bottle_index_activity
    // yields 2 and reaches the index case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to its layout, so this throws instead of building a
      // binding over an unknown view tree.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DRIFTBOTTLECHATACTIVITY: {
          // Each case accepts only a tag equal to its decoded string and otherwise throws with the
          // actual tag appended, so a view inflated from a different layout is rejected instead of
          // cast.
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_DRIFTBOTTLEINDEXACTIVITY: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleIndexActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_DRIFTBOTTLEINPUTACTIVITY: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleInputActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_DRIFTBOTTLEOBTAINLACTIVITY: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleObtainlActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_DRIFTBOTTLEOPENITEM: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleOpenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_DRIFTBOTTLEREPLYACTIVITY: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new DriftBottleReplyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; wherever this overload does not throw, it returns
      // null, so it never builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same miss value used for layout ids; a found Integer
    // is unboxed on return.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single key 0 put in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added here; the runtime also consults these
    // mappers, so bindings for layouts owned by those libraries can resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds exactly one entry, at key 0.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode("", ""));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps decoded tag strings to R.layout ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP;
     * getLayoutId reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_chat_activity);
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_index_activity);
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_input_activity);
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_obtainl_activity);
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_open_item);
      sKeys.put(StringDecoder.decode("", ""), com.telvoro.driftBottle.R.layout.drift_bottle_reply_activity);
    }
  }
}
