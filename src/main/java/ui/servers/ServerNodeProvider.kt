/*
 * Binds and handles clicks for two row kinds in an expandable server list. Kind 0 is a group
 * header and any other kind is a single server row. convert() picks the layout's background shape
 * and margins so that a header and the children below it look like one card. Which shape to use
 * depends on whether the group is expanded and on what the adapter holds at the next position.
 * onClick() expands or collapses a header by editing the adapter's data list in place and sending
 * matching change notifications, or passes a picked server to the adapter's listener. Both methods
 * depend on getAdapter() being a ServerAdapter, which holds selectedServer and listener.
 */
package ui.servers

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrador.vpn.R
import image.ImageLoader

/**
 * kind is fixed for the provider's life and chooses the layout, the binding branch and the click
 * behaviour.
 */
class ServerNodeProvider(@JvmField val kind : Int) : BaseNodeProvider() {

    override val layoutId: Int get() {

        return when (kind) {
            0 -> R.layout.item_server_group
            else -> R.layout.item_server
        }
    }

    override val itemViewType: Int get() {
        // Only kind 1 yields 2. Every other kind yields 1, including values that layoutId treats as
        // item rows.
        return if (kind == 1) {
            2
        } else {
            1
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        when(kind) {
            0 -> {
                val serverGroup = item as ServerGroup
                val imageView = holder.getView<android.widget.ImageView>(R.id.country_icon)
                // The header shows the icon, group name, delay and type of the group's fastest
                // child rather than values of its own.
                val fastest = serverGroup.findFastestItem()
                ImageLoader.load(Glide.with(holder.itemView), fastest.server.countryIcon)
                    .into(imageView)

                holder.setText(R.id.alias, fastest.server.groupName)
                ServerViewBinder.bindDelayText(holder.getView<android.widget.TextView>(R.id.info), fastest.server)
                ServerViewBinder.bindServerType(holder.getView<android.widget.TextView>(R.id.serverType), fastest.serverType)

                val itemView = holder.itemView
                val groupMargin: Int =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.shape_bg_server_group_margin_vertical)
                val layoutParams : ViewGroup.MarginLayoutParams
                // An expanded group that has children draws only the top of the card and drops its
                // bottom margin so the first child joins it. Otherwise the header is a complete
                // card with margins above and below.
                if (serverGroup.isExpanded && !serverGroup.childNode.isNullOrEmpty()) {
                    itemView.setBackgroundResource(R.drawable.shape_bg_server_group_top)

                    layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = groupMargin
                    layoutParams.bottomMargin = 0
                } else {
                    itemView.setBackgroundResource(R.drawable.shape_bg_server_group_all)

                    layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = groupMargin
                    layoutParams.bottomMargin = groupMargin
                }

                itemView.layoutParams = layoutParams

                val selectedServer = getAdapter().selectedServer
                // The header counts as selected when any of its children holds the adapter's
                // selected server, including children that are collapsed and not shown.
                val checkSelect = selectedServer != null && serverGroup.children.any { it.server == selectedServer }
                val viewCheckSelect = holder.getView<View>(R.id.isChecked)
                viewCheckSelect.isSelected = checkSelect

                // A new listener is set on every bind, so it always points at the group now bound
                // to this holder.
                viewCheckSelect.setOnClickListener(ViewClickListener(this, serverGroup))

                // 设置向上的箭头
                val arrowView = holder.getView<View>(R.id.arrow)
                // The arrow turns 180 degrees while the group is expanded.
                arrowView.rotation = if (serverGroup.isExpanded) 180f else 0f
            }
            else -> {
                val serverItem = item as ServerItem
                val imageView = holder.getView<android.widget.ImageView>(R.id.country_icon)
                ImageLoader.load(Glide.with(holder.itemView), serverItem.server.countryIcon)
                    .into(imageView)

                holder.setText(R.id.alias, serverItem.server.alias)
                ServerViewBinder.bindDelayText(holder.getView<android.widget.TextView>(R.id.info), serverItem.server)
                ServerViewBinder.bindServerType(holder.getView<android.widget.TextView>(R.id.serverType), serverItem.serverType)

                val pos = holder.adapterPosition
                // The row after this one decides the shape. If it is another server item, this row
                // is the middle of the card. If it is a header or there is no next row, this row
                // closes the card and gets a bottom margin.
                val next = if (super.getAdapter() != null && pos < super.getAdapter()!!.itemCount-1) {
                    super.getAdapter()!!.getItemOrNull(pos+1)
                } else {
                    null
                }

                val itemView = holder.itemView
                val layoutParams: ViewGroup.MarginLayoutParams
                if (next is ServerItem) {
                    itemView.setBackgroundResource(R.drawable.shape_bg_server_group_center)
                    layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }else {
                    itemView.setBackgroundResource(R.drawable.shape_bg_server_group_bottom)

                    // 获取 bottomMargin 尺寸
                    val groupMargin: Int =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.shape_bg_server_group_margin_vertical)
                    layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = groupMargin
                }

                itemView.layoutParams = layoutParams

                val itemViewBg = holder.itemView
                if (next is ServerItem) {
                    itemViewBg.setBackgroundResource(R.drawable.shape_bg_server_group_center)

                } else {
                    itemViewBg.setBackgroundResource(R.drawable.shape_bg_server_group_bottom)
                }

                // A single row is selected only when its server equals the adapter's
                // selectedServer, so a null selection selects no row.
                holder.getView<View>(R.id.isChecked).isSelected = (getAdapter().selectedServer == serverItem.server)

            }
        }

    }

    override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        when(kind) {
            0 -> {
                val adapter = super.getAdapter()
                if (adapter != null) {
                    // The node is read from adapter.data at position instead of from the data
                    // parameter, so position must match the adapter's current list.
                    val item = adapter.data[position]
                    if (item is BaseExpandNode) {
                        // The expanded flag is read from the node at position, which must be a
                        // BaseExpandNode.
                        if (item.isExpanded) {
                            // 收起分组
                            val node = adapter.data[position]
                            if (node is BaseExpandNode && node.isExpanded) {
                                node.isExpanded = false
                                val children = node.childNode
                                // With no children, no rows change; only the group row is redrawn.
                                if (children == null || children.isEmpty()) {
                                    adapter.notifyItemChanged(position, null)
                                } else {
                                    val size = children.size
                                    // This collapse assumes the children sit in a block right
                                    // after the header. For example, a header at 3 with 4 children
                                    // gives a change at 3 and a removal of rows 4 to 7.
                                    adapter.data.removeAll(children)
                                    adapter.notifyItemChanged(position, null)
                                    adapter.notifyItemRangeRemoved(position + 1, size)
                                }
                            }
                        } else {
                            // 展开分组
                            val node = adapter.data[position]
                            if (node is BaseExpandNode && !node.isExpanded) {
                                node.isExpanded = true
                                val children = node.childNode
                                if (children == null || children.isEmpty()) {
                                    adapter.notifyItemChanged(position, null)
                                } else {
                                    val size = children.size
                                    // Children are inserted directly after the group row, in the
                                    // order the group holds them.
                                    adapter.data.addAll(position + 1, children)
                                    adapter.notifyItemChanged(position, null)
                                    // Notifying the header change lets convert() run again on it,
                                    // which updates its arrow, shape and margins for the new
                                    // expanded state.
                                    adapter.notifyItemRangeInserted(position + 1, size)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Single rows do not change the selection here. The server goes to the listener,
                // and if listener is null the click does nothing.
                val adapter = getAdapter()
                adapter.listener?.onServerSelected((data as ServerItem).server)
            }
        }

    }

    /**
     * The unchecked cast fails if the provider is attached to any adapter other than
     * ServerAdapter, or to none.
     */
    override fun getAdapter(): ServerAdapter = super.getAdapter() as ServerAdapter

}
