/*
 * Maps layout resource ids and view tags to data binding classes for twenty-nine layouts in this
 * module. Each layout id is first turned into a small index through layoutIdToIndex. getDataBinder
 * then checks the root view's tag against a string from StringDecoder.decode and builds the
 * matching BindingImpl for that index. getLayoutId goes the other way, from a tag string to a
 * layout id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and
 * collectDependencies lists three other mappers that are asked alongside this one.
 */
package com.telvoro.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.databinding.ActivityGlobalSearchBindingImpl;
import com.telvoro.app.databinding.ActivityPickAtUserBindingImpl;
import com.telvoro.app.databinding.ChatInfoActivityBindingImpl;
import com.telvoro.app.databinding.ChatPacketGroupDetailActivityBindingImpl;
import com.telvoro.app.databinding.ChatPacketMyActivityBindingImpl;
import com.telvoro.app.databinding.ChatPacketPrivacyDetailActivityBindingImpl;
import com.telvoro.app.databinding.ChatPacketSendGroupActivityBindingImpl;
import com.telvoro.app.databinding.ChatPacketSendPrivacyActivityBindingImpl;
import com.telvoro.app.databinding.ChatRecordSearchActivityBindingImpl;
import com.telvoro.app.databinding.ChatSelectBackgroundActivityBindingImpl;
import com.telvoro.app.databinding.DynamicAddActivityBindingImpl;
import com.telvoro.app.databinding.DynamicTopicFragmentBindingImpl;
import com.telvoro.app.databinding.FriendInfoActivityBindingImpl;
import com.telvoro.app.databinding.GameFriendItemFriendBindingImpl;
import com.telvoro.app.databinding.GameFriendItemGameBindingImpl;
import com.telvoro.app.databinding.GameFriendItemGroupBindingImpl;
import com.telvoro.app.databinding.HomeLampFragmentBindingImpl;
import com.telvoro.app.databinding.MineDetailActivityBindingImpl;
import com.telvoro.app.databinding.MineDetailFragmentBindingImpl;
import com.telvoro.app.databinding.MineGiftFragmentBindingImpl;
import com.telvoro.app.databinding.NearbyPeopleActivityBindingImpl;
import com.telvoro.app.databinding.SettingActivityBindingImpl;
import com.telvoro.app.databinding.SettingBotherActivityBindingImpl;
import com.telvoro.app.databinding.SettingForwardActivityBindingImpl;
import com.telvoro.app.databinding.SettingFriendAdditionActivityBindingImpl;
import com.telvoro.app.databinding.SettingMessageActivityBindingImpl;
import com.telvoro.app.databinding.SettingPermissionActivityBindingImpl;
import com.telvoro.app.databinding.SettingPrivacyActivityBindingImpl;
import com.telvoro.app.databinding.TopicDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Each answer depends on the static tables below. Those tables are filled in static initializers,
 * so they are ready before any method runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Index constants run from 1 to 29 and match the values stored in layoutIdToIndex. No layout
	 * uses 0, because SparseIntArray returns 0 for a missing key and getDataBinder treats 0 as
	 * "not one of ours".
	 */
	public static final int LAYOUT_ACTIVITYGLOBALSEARCH = 1;
	public static final int LAYOUT_ACTIVITYPICKATUSER = 2;
	public static final int LAYOUT_CHATINFOACTIVITY = 3;
	public static final int LAYOUT_CHATPACKETGROUPDETAILACTIVITY = 4;
	public static final int LAYOUT_CHATPACKETMYACTIVITY = 5;
	public static final int LAYOUT_CHATPACKETPRIVACYDETAILACTIVITY = 6;
	public static final int LAYOUT_CHATPACKETSENDGROUPACTIVITY = 7;
	public static final int LAYOUT_CHATPACKETSENDPRIVACYACTIVITY = 8;
	public static final int LAYOUT_CHATRECORDSEARCHACTIVITY = 9;
	public static final int LAYOUT_CHATSELECTBACKGROUNDACTIVITY = 10;
	public static final int LAYOUT_DYNAMICADDACTIVITY = 11;
	public static final int LAYOUT_DYNAMICTOPICFRAGMENT = 12;
	public static final int LAYOUT_FRIENDINFOACTIVITY = 13;
	public static final int LAYOUT_GAMEFRIENDITEMFRIEND = 14;
	public static final int LAYOUT_GAMEFRIENDITEMGAME = 15;
	public static final int LAYOUT_GAMEFRIENDITEMGROUP = 16;
	public static final int LAYOUT_HOMELAMPFRAGMENT = 17;
	public static final int LAYOUT_MINEDETAILACTIVITY = 18;
	public static final int LAYOUT_MINEDETAILFRAGMENT = 19;
	public static final int LAYOUT_MINEGIFTFRAGMENT = 20;
	public static final int LAYOUT_NEARBYPEOPLEACTIVITY = 21;
	public static final int LAYOUT_SETTINGACTIVITY = 22;
	public static final int LAYOUT_SETTINGBOTHERACTIVITY = 23;
	public static final int LAYOUT_SETTINGFORWARDACTIVITY = 24;
	public static final int LAYOUT_SETTINGFRIENDADDITIONACTIVITY = 25;
	public static final int LAYOUT_SETTINGMESSAGEACTIVITY = 26;
	public static final int LAYOUT_SETTINGPERMISSIONACTIVITY = 27;
	public static final int LAYOUT_SETTINGPRIVACYACTIVITY = 28;
	public static final int LAYOUT_TOPICDETAILACTIVITY = 29;

	/**
	 * Keyed by R.layout id, with the value being the switch index in getDataBinder. The initial
	 * capacity of 29 matches the number of put calls below, so filling it does not need to grow
	 * the arrays.
	 */
	public static final SparseIntArray layoutIdToIndex = new SparseIntArray(29);

	static {
		// The order of these puts does not matter for lookup. What matters is that each index here
		// is the same number as the case that builds that layout's binding.
		layoutIdToIndex.put(R.layout.activity_global_search, 1);
		layoutIdToIndex.put(R.layout.activity_pick_at_user, 2);
		layoutIdToIndex.put(R.layout.chat_info_activity, 3);
		layoutIdToIndex.put(R.layout.chat_packet_group_detail_activity, 4);
		layoutIdToIndex.put(R.layout.chat_packet_my_activity, 5);
		layoutIdToIndex.put(R.layout.chat_packet_privacy_detail_activity, 6);
		layoutIdToIndex.put(R.layout.chat_packet_send_group_activity, 7);
		layoutIdToIndex.put(R.layout.chat_packet_send_privacy_activity, 8);
		layoutIdToIndex.put(R.layout.chat_record_search_activity, 9);
		layoutIdToIndex.put(R.layout.chat_select_background_activity, 10);
		layoutIdToIndex.put(R.layout.dynamic_add_activity, 11);
		layoutIdToIndex.put(R.layout.dynamic_topic_fragment, 12);
		layoutIdToIndex.put(R.layout.friend_info_activity, 13);
		layoutIdToIndex.put(R.layout.game_friend_item_friend, 14);
		layoutIdToIndex.put(R.layout.game_friend_item_game, 15);
		layoutIdToIndex.put(R.layout.game_friend_item_group, 16);
		layoutIdToIndex.put(R.layout.home_lamp_fragment, 17);
		layoutIdToIndex.put(R.layout.mine_detail_activity, 18);
		layoutIdToIndex.put(R.layout.mine_detail_fragment, 19);
		layoutIdToIndex.put(R.layout.mine_gift_fragment, 20);
		layoutIdToIndex.put(R.layout.nearby_people_activity, 21);
		layoutIdToIndex.put(R.layout.setting_activity, 22);
		layoutIdToIndex.put(R.layout.setting_bother_activity, 23);
		layoutIdToIndex.put(R.layout.setting_forward_activity, 24);
		layoutIdToIndex.put(R.layout.setting_friend_addition_activity, 25);
		layoutIdToIndex.put(R.layout.setting_message_activity, 26);
		layoutIdToIndex.put(R.layout.setting_permission_activity, 27);
		layoutIdToIndex.put(R.layout.setting_privacy_activity, 28);
		layoutIdToIndex.put(R.layout.topic_detail_activity, 29);
	}

	/**
	 * Builds the binding for a single root view. The steps are: layout id to index, then a null
	 * tag check, then a tag comparison inside the case for that index. For example,
	 * R.layout.chat_info_activity gives index 3. Case 3 returns a ChatInfoActivityBindingImpl only
	 * if the tag equals the decoded string, and throws otherwise.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An unknown layoutId yields 0 here, not an exception. It then falls through to the null
		// return at the end.
		int localizedLayoutId = layoutIdToIndex.get(layoutId);
		// Only indices 1 to 29 are stored, so this check separates layouts handled here from
		// layouts that other mappers may handle.
		if(localizedLayoutId > 0) {
			// The tag is read only after the layout is known to belong here. A view from some
			// other module's layout is never inspected.
			final Object tag = view.getTag();
			if(tag == null) {
				// A layout id this mapper knows about, whose root view has no tag, is reported as
				// an error instead of returning null. The message comes from StringDecoder.decode.
				throw new RuntimeException(StringDecoder.decode("", ""));
			}
			// Each case holds one layout and repeats the same pattern. A new layout needs a new
			// index constant, a put in layoutIdToIndex, a case here, and a key in
			// InnerLayoutIdLookup.
			switch(localizedLayoutId) {
				case  1: {
					// equals is called on the decoded string, with the tag as its argument. A tag
					// that is not a String simply fails the match and reaches the throw below,
					// with no ClassCastException.
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ActivityGlobalSearchBindingImpl(component, view);
					}
					// The bad tag is appended to a decoded message prefix, so the exception text
					// shows which tag arrived.
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  2: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ActivityPickAtUserBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  3: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatInfoActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  4: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatPacketGroupDetailActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  5: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatPacketMyActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  6: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatPacketPrivacyDetailActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  7: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatPacketSendGroupActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  8: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatPacketSendPrivacyActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  9: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatRecordSearchActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				// Cases from 10 upward follow the same contract as case 1. A match builds the
				// binding for the view, and a mismatch throws IllegalArgumentException carrying
				// the tag.
				case  10: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new ChatSelectBackgroundActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  11: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new DynamicAddActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  12: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new DynamicTopicFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  13: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new FriendInfoActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  14: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new GameFriendItemFriendBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  15: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new GameFriendItemGameBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  16: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new GameFriendItemGroupBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  17: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new HomeLampFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  18: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new MineDetailActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  19: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new MineDetailFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  20: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new MineGiftFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  21: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new NearbyPeopleActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  22: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  23: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingBotherActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  24: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingForwardActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  25: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingFriendAdditionActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  26: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingMessageActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  27: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingPermissionActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				case  28: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new SettingPrivacyActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
				// The last index, 29, must stay in step with LAYOUT_TOPICDETAILACTIVITY and the
				// final put in layoutIdToIndex.
				case  29: {
					if (StringDecoder.decode("", "").equals(tag)) {
						return new TopicDetailActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
				}
			}
		}
		// Reached when layoutId is not in layoutIdToIndex. Returning null lets the caller try the
		// mappers from collectDependencies.
		return null;
	}

	/**
	 * Reverse lookup from a layout tag string to its R.layout id. Zero means "not found", and a
	 * null tag also gives 0 before any map access happens.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// A HashMap lookup with an unknown tag returns null. The next line turns that null into 0,
		// so a missing key never unboxes null.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Variant for layouts whose binding spans several root views. Only the first view's tag is
	 * checked, and an empty or null array returns null straight away.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIdToIndex.get(layoutId);
		if(localizedLayoutId > 0) {
			// views[0] is safe to read here because the length was checked above.
			final Object tag = views[0].getTag();
			// As in the single-view version, a known layout with an untagged first view throws a
			// RuntimeException.
			if(tag == null) {
				throw new RuntimeException(StringDecoder.decode("", ""));
			}
		}
		// Every path that passes the checks, known layout or not, ends here with null. None of the
		// twenty-nine layouts builds a binding from several views.
		return null;
	}

	/**
	 * Returns the name stored for a binding resource id in InnerBrLookup. Any id without an entry
	 * gives null, because SparseArray.get returns null for missing keys.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Collects the other mappers consulted together with this one: the androidx base adapters
	 * mapper, the com.chad.library mapper and the com.telvoro.driftBottle mapper. A new list is
	 * built on each call, and its capacity of 3 matches the three adds.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.chad.library.DataBinderMapperImpl());
		result.add(new com.telvoro.driftBottle.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Holds a single entry for id 0, which convertBrIdToString reads. Its capacity of 1 matches
	 * that one put.
	 */
	public static class InnerBrLookup {
		public static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			// Id 0 is given a decoded name. Any other id passed to convertBrIdToString has no
			// entry here.
			sKeys.put(0, StringDecoder.decode("", ""));
		}
	}

	/**
	 * Tag-to-layout table used only by getLayoutId. Keys are strings from StringDecoder.decode and
	 * values are R.layout ids. If two decoded keys were equal, the later put would replace the
	 * earlier layout id.
	 */
	public static class InnerLayoutIdLookup {
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

		static {
			// The twenty-nine puts cover the same layouts as layoutIdToIndex, and in the same
			// order. A layout added there needs a key here too, or else getLayoutId returns 0 for
			// its tag.
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.activity_global_search);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.activity_pick_at_user);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_info_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_packet_group_detail_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_packet_my_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_packet_privacy_detail_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_packet_send_group_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_packet_send_privacy_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_record_search_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.chat_select_background_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.dynamic_add_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.dynamic_topic_fragment);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.friend_info_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.game_friend_item_friend);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.game_friend_item_game);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.game_friend_item_group);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.home_lamp_fragment);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.mine_detail_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.mine_detail_fragment);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.mine_gift_fragment);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.nearby_people_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_bother_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_forward_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_friend_addition_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_message_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_permission_activity);
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.setting_privacy_activity);
			// The final entry, for the topic detail layout. The capacity of 29 given to the
			// HashMap above matches the number of puts.
			sKeys.put(StringDecoder.decode("", ""), com.telvoro.app.R.layout.topic_detail_activity);
		}
	}
}
