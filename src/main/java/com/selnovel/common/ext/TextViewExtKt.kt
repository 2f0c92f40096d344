package com.selnovel.common.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * 将 TextView 的文本变化转为 Flow，关闭时执行 block
 */
fun TextView.textWatcherAsFlow(block: () -> Unit = {}): Flow<String> = channelFlow {
    // 1. 构建监听
    val textWatcher = object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Sends trimmed text. trySend does not suspend, so a value is dropped if the channel
            // cannot take it.
            trySend(s.toString().trim())
        }
    }
    // 2. 注册监听
    addTextChangedListener(textWatcher)

    // Removes the watcher and runs block when the collector cancels or the flow closes.
    awaitClose { // 3. 关闭阶段
        removeTextChangedListener(textWatcher)
        block()
    }
}
