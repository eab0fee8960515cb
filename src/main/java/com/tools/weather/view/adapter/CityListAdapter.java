/*
 * Shows a list of city names, which must already be sorted, under letter headers. The header is
 * visible only on the first city of each initial. getAlpha reduces a name to its uppercase first
 * ASCII letter, or to "" for any other first character. The constructor uses it to record where
 * each letter group starts. onBindViewHolder uses it to decide which rows show the header.
 */
package com.tools.weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.weather.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ItemHolder> {

    public HashMap<String, Integer> alphaIndexer;//存放存在的汉语拼音首字母和与之对应的列表位置
    private Context context;
    private String[] sections;//存放存在的汉语拼音首字母
    private List<String> mAllCityList;

    private final int VIEW_TYPE = 5;


    private OnItemClickListener onItemClickListener;

    public CityListAdapter(Context context, List<String> cityList) {
        this.mAllCityList = cityList;
        this.context = context;
        alphaIndexer = new HashMap<>();
        // One slot per city; only a row that starts a new letter group gets its letter, and the
        // other slots stay null.
        sections = new String[mAllCityList.size()];
        for (int i = 0; i < mAllCityList.size(); i++) {
            String currentStr = getAlpha(mAllCityList.get(i));
            //上一个字母
            String previewStr = (i - 1) >= 0 ? getAlpha(mAllCityList.get(i - 1)) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(mAllCityList.get(i));
                alphaIndexer.put(name, i);
                sections[i] = name;
            }

        }
    }

    /**
     * 取首字母（大写），首字符不是字母时返回空串
     */
    private String getAlpha(String str) {
        // An empty or whitespace-only name has no first character, so substring throws; names
        // starting with a non-letter all map to "" and form one group.
        char c = str.trim().substring(0, 1).charAt(0);//取字符串首字符
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");//添加正则表达式
        if (pattern.matcher(c + "").matches()) {
            //判断是否为某一类型的字符
            return (c + "").toUpperCase();
        } else {
            return "";
        }
    }


    public int getItemCount() {
        // Both branches give the list size.
        return mAllCityList.size() == 0 ? 0 : mAllCityList.size();
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(CityListAdapter.ItemHolder holder, final int position) {
        holder.tvCityName.setText(mAllCityList.get(position));

        holder.llMain.setOnClickListener(v -> {
            if (onItemClickListener != null){
                // Reads the holder's position at click time rather than the bind-time position, so
                // the callback gets where the row is now.
                onItemClickListener.onItemClick(holder.getAdapterPosition(),holder);
            }
        });

        String mCurrentName = getAlpha(mAllCityList.get(position));
        //数据需要预先排好
        String mPreviousName = (position - 1) >= 0 ? getAlpha(mAllCityList.get(position - 1)) : "";
        if (mPreviousName.equals(mCurrentName)) {
            holder.tvAlpha.setVisibility(View.GONE);
        } else {
            holder.tvAlpha.setVisibility(View.VISIBLE);
            holder.tvAlpha.setText(mCurrentName);
        }
    }

    @Override
    public CityListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_city_list, parent, false));
    }


    /**
     * VIEW_TYPE is only returned here; onCreateViewHolder ignores viewType and inflates the same
     * row layout every time.
     */
    public int getVIEW_TYPE() {
        return VIEW_TYPE;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, ItemHolder holder);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_alpha)
        TextView tvAlpha;
        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
