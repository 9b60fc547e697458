package ui.servers

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrador.vpn.R
import image.ImageLoader

/**
 * kind 0 renders group rows. Any other value renders single server rows.
 */
class ServerNodeProvider(@JvmField val kind : Int) : f4.a_2<c4.b_2>() {

    override fun c(): Int {

        return when (kind) {
            0 -> R.layout.item_server_group
            else -> R.layout.item_server
        }
    }

    override fun b(): Int {
        // Only kind 1 yields 2. Every other kind yields 1, including values that c() treats as
        // item rows.
        return if (kind == 1) {
            2
        } else {
            1
        }
    }

    override fun a(helper: BaseViewHolder, item: c4.b_2) {
        bindItem(helper, item)
    }

    override fun d(helper: BaseViewHolder, view: View, data: c4.b_2, position: Int) {
        toggleGroup(helper, view, data, position)
    }

    fun bindItem(holder: BaseViewHolder, item: c4.b_2) {
        when(kind) {
            0 -> {
                // This assumes kind 0 providers only receive ServerGroup data. Anything else
                // throws ClassCastException.
                val serverGroup = item as ServerGroup
                val imageView = holder.getView<android.widget.ImageView>(R.id.country_icon)
                // The group row shows the icon, name, delay and type of its fastest server.
                val fastest = serverGroup.findFastestItem()
                ImageLoader.load(a3.b_2.e(holder.itemView), fastest.server.countryIcon)
                    .B(imageView)

                holder.setText(R.id.alias, fastest.server.groupName)
                ServerViewBinder.bindDelayText(holder.getView<android.widget.TextView>(R.id.info), fastest.server)
                ServerViewBinder.bindServerType(holder.getView<android.widget.TextView>(R.id.serverType), fastest.serverType)

                val itemView = holder.itemView
                val groupMargin: Int =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.shape_bg_server_group_margin_vertical)
                val layoutParams : ViewGroup.MarginLayoutParams
                // An expanded group with children gets a top-only background and no bottom margin,
                // so its children sit directly below it. Otherwise the row is a standalone card
                // with both margins.
                if (serverGroup.a && serverGroup.a().isNotEmpty()) {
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

                // The params are reassigned so that the margin changes take effect.
                itemView.layoutParams = layoutParams

                val selectedServer = getAdapter().selectedServer
                // The group is checked when any of its servers is the selected one. A null
                // selection leaves it unchecked.
                val checkSelect = selectedServer != null && serverGroup.servers.any { it.server == selectedServer }
                val viewCheckSelect = holder.getView<View>(R.id.isChecked)
                viewCheckSelect.isSelected = checkSelect

                viewCheckSelect.setOnClickListener(ViewClickListener(this, serverGroup))

                // 设置向上的箭头
                val arrowView = holder.getView<View>(R.id.arrow)
                // The arrow is flipped while the group is expanded.
                arrowView.rotation = if (serverGroup.a) 180f else 0f
            }
            else -> {
                val serverItem = item as ServerItem
                val imageView = holder.getView<android.widget.ImageView>(R.id.country_icon)
                ImageLoader.load(a3.b_2.e(holder.itemView), serverItem.server.countryIcon)
                    .B(imageView)

                holder.setText(R.id.alias, serverItem.server.alias)
                ServerViewBinder.bindDelayText(holder.getView<android.widget.TextView>(R.id.info), serverItem.server)
                ServerViewBinder.bindServerType(holder.getView<android.widget.TextView>(R.id.serverType), serverItem.serverType)

                val pos = holder.adapterPosition
                // The next row decides whether this item is in the middle or at the end of its
                // group. The last row has no next row.
                val next = if (e() != null && pos < e()!!.a()-1) {
                    e()!!.r(pos+1) as c4.b_2?
                } else {
                    null
                }

                val itemView = holder.itemView
                val layoutParams: ViewGroup.MarginLayoutParams
                // When a server follows, this row gets the middle background with no gap.
                // Otherwise it closes the group with the bottom background and a margin.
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

                holder.getView<View>(R.id.isChecked).isSelected = (getAdapter().selectedServer == serverItem.server)

            }
        }

    }

    fun toggleGroup(holder: BaseViewHolder, view: View, data: c4.b_2, position: Int) {
        when(kind) {
            0 -> {
                val adapter = e()
                if (adapter != null) {
                    val item = adapter.c[position]
                    if (item is c4.a_2) {
                        // The expanded flag is read from the node at position, which must be a
                        // c4.a_2.
                        if (item.a) {
                            // 收起分组
                            val node = adapter.c[position]
                            if (node is c4.a_2 && node.a) {
                                node.a = false
                                val children = node.a()
                                // With no children, no rows change; only d is called for position.
                                if (children == null || children.isEmpty()) {
                                    adapter.d(position, null)
                                } else {
                                    val flatChildren = adapter.A(node.a()!!, null)
                                    // size is read before removeAll and passed along with position
                                    // + 1.
                                    val size = flatChildren.size
                                    adapter.c.removeAll(flatChildren)
                                    adapter.d(position, null)
                                    adapter.a.e(position + 1, size)
                                }
                            }
                        } else {
                            // 展开分组
                            val node = adapter.c[position]
                            if (node is c4.a_2 && !node.a) {
                                node.a = true
                                val children = node.a()
                                if (children == null || children.isEmpty()) {
                                    adapter.d(position, null)
                                } else {
                                    val flatChildren = adapter.A(node.a()!!, null)
                                    val size = flatChildren.size
                                    // Children are inserted directly after the group row, in the
                                    // order A returns them.
                                    adapter.c.addAll(position + 1, flatChildren)
                                    adapter.d(position, null)
                                    adapter.a.d(position + 1, size)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val adapter = getAdapter()
                // Non-group rows forward the click as a selection. data must be a ServerItem.
                adapter.listener?.onServerSelected((data as ServerItem).server)
            }
        }

    }

    /**
     * This throws if the adapter is not a ServerAdapter.
     */
    fun getAdapter(): ServerAdapter = e() as ServerAdapter

}
