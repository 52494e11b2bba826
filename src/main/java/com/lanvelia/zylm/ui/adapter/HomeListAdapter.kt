/*
 * Binds one product category per row: the category name as title, a "more" text and arrow that
 * open RecommendActivity with the category id as classifyId, and a two-column grid of its goods
 * through a new HomeProductAdapter. Tapping a product opens ProductDetailActivity with that
 * product's id passed as a String goodsId. HomeAdapter fills this adapter only with categories
 * that have goods.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.ProductDetailActivity
import com.lanvelia.zylm.ui.activity.RecommendActivity
import com.lanvelia.zylm.ui.entity.HomeListEntity
import com.lanvelia.zylm.ui.entity.ProductEntity

class HomeListAdapter : BaseQuickAdapter<HomeListEntity?, BaseViewHolder>(R.layout.item_home_product_category) {

    /**
     * A null entity still binds: the title and classifyId become null and the grid's setList gets
     * null.
     */
    override fun convert(holder: BaseViewHolder, homeListEntity: HomeListEntity?) {
        holder.setText(R.id.tv_category_name,homeListEntity?.name)
        holder.setVisible(R.id.tv_desc, false)
        holder.getView<TextView>(R.id.tv_more).setOnClickListener {
            val intent =Intent(context,RecommendActivity::class.java)
            intent.putExtra("classifyId",homeListEntity?.id)
            context.startActivity(intent)
        }
        holder.getView<ImageView>(R.id.iv_arrow_right).setOnClickListener {
            val intent =Intent(context,RecommendActivity::class.java)
            intent.putExtra("classifyId",homeListEntity?.id)
            context.startActivity(intent)
        }
        val rvProduct = holder.getView<RecyclerView>(R.id.rv_product)
        val layoutManager = GridLayoutManager(context, 2)
        rvProduct.layoutManager = layoutManager
        var homeProductAdapter = HomeProductAdapter()
        rvProduct.adapter = homeProductAdapter
        homeProductAdapter.setList(homeListEntity?.goods)
        homeProductAdapter.setOnItemClickListener { adapter, view, position ->
            val intent =Intent(context,ProductDetailActivity::class.java)
            intent.putExtra("goodsId",(homeProductAdapter.data[position] as ProductEntity).id.toString())
            context.startActivity(intent)
        }

    }

}
