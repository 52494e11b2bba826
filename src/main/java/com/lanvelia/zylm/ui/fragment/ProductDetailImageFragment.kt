/*
 * Shows a product's detail images in a vertical list. Once the view is created, it unwraps a
 * Parceler-wrapped list stored in the arguments under "goods_detail_images" and hands it to the
 * adapter.
 */
package com.lanvelia.zylm.ui.fragment

import android.os.Bundle
import android.view.View

import com.lanvelia.basemodule.ui.viewbinding.BaseFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.zylm.databinding.FragmentProductDetailImageBinding
import com.lanvelia.zylm.ui.adapter.ProductDetailImageAdapter
import com.lanvelia.zylm.ui.entity.ProductImageBean
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager

import org.parceler.Parcels

class ProductDetailImageFragment : BaseFragment<FragmentProductDetailImageBinding>() {

    var productImageAdapter = ProductDetailImageAdapter()

    /**
     * Replaced in onLoadingDatas with the list unwrapped from the arguments.
     */
    var imageList: List<ProductImageBean> = ArrayList()

    override fun createViewBinding(): FragmentProductDetailImageBinding {
        return FragmentProductDetailImageBinding.inflate(layoutInflater)
    }

    override fun setupViews(contentView: View) {
        setLinearLayoutManager(binding.rvDetailImg, mContext)
        binding.rvDetailImg.adapter = productImageAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadingDatas()
    }

    override fun onLoadingDatas() {
        val unWrap = Parcels.unwrap<Any>(arguments?.getParcelable("goods_detail_images"))
        // The generic type is not checked at runtime; a value that is not a List throws
        // ClassCastException, and a null value throws NullPointerException, since imageList is
        // non-null.
        imageList = unWrap as List<ProductImageBean>
        LogUtils.warnInfo("detailImage" + imageList.size)

        productImageAdapter.setList(imageList)
    }
}
