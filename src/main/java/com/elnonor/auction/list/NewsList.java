/*
 * Pages through news articles from a JSON API and shows each one as a round thumbnail with its
 * title. fillParams sends the current page and page size as POST values. parseListDataAndFillTotal
 * stores the wrapper's total in totalCount and returns its data array as that page's rows.
 */
package com.elnonor.auction.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.NewsBean;
import com.elnonor.auction.bean.NewsWragBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.utils.GlideUtils;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsList extends AbsPullToRefreshRecycleView<NewsBean> {
    public NewsList(BaseAppCompatActivity mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView, false, true,true,true );
    }


    @Override
    public List parseListDataAndFillTotal(String json) {
        NewsWragBean newsWragBean = RequestUtils.getGson().fromJson(json,NewsWragBean.class);
        totalCount = newsWragBean.getTotal();
        return newsWragBean.getData();
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // page and pageSize are base-class ints sent as decimal strings; for example, page 2 is
        // sent as "2".
        map.put("currentPage",page+"");
        map.put("pageSize",pageSize+"");
        return map;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_news_record;
    }

    @Override
    public int fillPageSize() {
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/api/app/article/page";
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, NewsBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Loads the article image into iv_pic cropped to a circle.
        GlideUtils.getInstance().displayCircleImage(activity,item.getImgUrl(),imageView);
        // Appending "" turns the name into text, so a null name shows as "null".
        helper.setText(R.id.tv_content,item.getName()+"");
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }
}
