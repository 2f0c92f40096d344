/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row. It routes
 * binding through a typed onBindViewHolder hook, and routes clicks and long clicks to overridable
 * hooks.
 */
package com.valrotia.base.baseadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingAdapter<T, B : ViewDataBinding> : RecyclerView.Adapter<BaseDataBindingAdapter<T,B>.ViewHolder>() {

    private val TAG = this.javaClass.simpleName
    @JvmField
    protected val data = mutableListOf<T>()

    abstract fun getLayoutId(): Int

    abstract fun onBindViewHolder(binding: B, item: T ,position: Int)


    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, and onCreateViewHolder ignores the value.
        return position
    }

    open fun ontouchInit(binding: B, position: Int) {

    }

    open fun clickInit(binding: B, position: Int) {

    }

    open fun longclickInit(binding: B, position: Int) {

    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getData(): List<T> {
        return data
    }

    /**
     * 只允许这一种set方式的赋值
     */
    fun setData(list: List<T>?) {
        data.clear()
        // A null or empty list leaves the adapter empty rather than keeping the old rows.
        if (list?.isNotEmpty() == true) {
            data.addAll(list)
        }
        // Every row is rebound, since no finer change notification is computed.
        notifyDataSetChanged()
    }

    /**
     * final 不允许重写
     */
    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // This is an unchecked cast to B. It holds because every holder is inflated from
        // getLayoutId.
        onBindViewHolder(binding as B, data[position], position)
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * final 不允许重写
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is inflated with attachToRoot set to false, because RecyclerView attaches the
        // row itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(), parent, false
        ) as ViewDataBinding

        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener {
                // adapterPosition can be NO_POSITION (-1) while the row is being removed or laid
                // out.
                longclickInit(binding as B, adapterPosition)
                // Returning true consumes the long press, so the click hook does not also fire.
                true
            }
            binding.root.setOnClickListener {
                clickInit(binding as B, adapterPosition)
            }
        }
    }
}
