/*
 * Supplies, as a zero-argument function, the TopicListView that the given UserDynamicHolder finds
 * under R.id.tv_topic_list; each call repeats the lookup, nothing is cached.
 */
package com.telvoro.app.ui.adapter

import com.telvoro.app.R
import com.telvoro.app.view.circle.TopicListView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Provider

/**
 * 用户动态话题列表
 */
class UserDynamicTopicListView(val holder: HomeDataAdapter.UserDynamicHolder) :
    Lambda<TopicListView?>(0), Provider<TopicListView?> {
    override fun invoke(): TopicListView? = holder.findViewById(R.id.tv_topic_list)
}
