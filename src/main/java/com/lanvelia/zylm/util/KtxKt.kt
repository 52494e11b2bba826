/*
 * Text helpers that style a range of a string with size, weight and color spans, draw a view as an
 * inline image at the start of a TextView, and reshape EditText input into a number with at most
 * two decimals.
 */
package com.lanvelia.zylm.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvelia.basemodule.widget.AlignImageSpan
import com.lanvelia.zylm.R

/**
 * 设置末尾字符为红色
 */
fun TextView.setLastSpanRedColor() {
    val textSize: Int = resources.getDimensionPixelSize(R.dimen.sp_13)
    // Trimmed text replaces the original, e.g. " Name* " becomes "Name*" with only the final "*"
    // styled (range 4 to 5). An all-blank text returns early and is left as it is.
    val trimmed = text.toString().trim()
    if (trimmed.isEmpty()) return
    text = arrangeContentStyle(
        trimmed,
        trimmed.length - 1,
        trimmed.length,
        ContextCompat.getColor(
            context,
            R.color.color_red_style1
        ),
        textSize,
        Typeface.NORMAL
    )
}

/**
 * 设置文本块颜色与大小
 *
 * @param source    String
 * @param begin     起始字符索引
 * @param end       终止字符索引
 * @param color     颜色
 * @param fontSize  字号
 * @param fontStyle 字体粗细
 * @return
 */
fun arrangeContentStyle(
    source: String?,
    begin: Int,
    end: Int,
    color: Int,
    fontSize: Int,
    fontStyle: Int
): SpannableString? {
    if (source == null) {
        return null
    }
    val result = SpannableString.valueOf(source)
    val size = fontSize
    // The size is in pixels since dip is false. The exclusive flags keep text typed at either edge
    // of the range unstyled.
    result.setSpan(
        AbsoluteSizeSpan(size, false),
        begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    ) //设置文字的大小
    result.setSpan(
        StyleSpan(fontStyle),
        begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    result.setSpan(ForegroundColorSpan(color), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置文字的颜色
    return result
}
/**
 * set ImageSpan
 *
 * @param replaceText
 * @param sourceText
 * @param view
 */
fun TextView.settImageSpanWithView(mContext: Context, sourceText: String?, replaceText: String, view: View) {
    // The space separates the image slot from the text, and the image covers exactly replaceText's
    // characters. view must already have a width and height, or the drawable bounds are zero.
    val ssb = SpannableString("$replaceText $sourceText")
    val bitmap = ViewUtil.convertViewToBitmap(view)
    val drawable: Drawable = BitmapDrawable(bitmap)
    drawable.setBounds(0, 0, view.width, view.height)
    // 对齐方式取 AlignImageSpan 的取值 4
    val span = AlignImageSpan(drawable, 4)
    ssb.setSpan(span, 0, replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = ssb
}


/**
 * 设置 editText 输入小数点后两位
 *
 */
fun setEditDecimalPlaces(s: CharSequence?, editText: EditText?) {

    s?.let{
        // 限制前置的 0 ，整数部分首位为 0 且位数不少于 2 时
        if (s.toString().startsWith("0")
            && s.toString().length >= 2 && "." != s.toString()[1].toString()
        ) {
            // Drops the leading zero, e.g. "012" becomes "12", while "0.5" is kept.
            val userText: String = s.toString().substring(1, s.toString().length)
            editText?.setText(userText)
            editText?.setSelection(userText.length)
        }
        //限制小数点后两位
        if (s.toString().contains(".")) {
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                // Keeps two digits after the point, e.g. for "1.234" the point is at 1, 5-1-1=3 >
                // 2, so the text becomes "1.23".
                val newText = s.toString().subSequence(0, 1 + s.toString().indexOf(".") +2 )
                editText?.setText(newText)
                editText?.setSelection(newText.length)
            }
        }
        // 如果输入仅为 "." ，则在前面补 0
        val country = s.toString()
        val number = country.trim{ it <= ' ' }.substring(0)
        if (number == ".") {
            // "." becomes "0." with the cursor after it. Each check reads the original s, not the
            // text set by an earlier step.
            editText?.setText("0$s")
            editText?.setSelection(2)
        }
    }

}

@JvmName("setEditDecimalPlacesOf")
fun CharSequence.setEditDecimalPlaces(editText: EditText?) {
    setEditDecimalPlaces(this, editText)
}
