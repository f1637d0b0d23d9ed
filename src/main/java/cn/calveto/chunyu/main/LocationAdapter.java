/*
 * Renders a two-level region list in a RecyclerView, where province rows can expand to show their
 * cities inline. Expanding and collapsing edit the caller's list directly, inserting a province's
 * subs right after it or removing them, then rebind every row. A province without subs and any
 * city row both report their position through OnItemListener, and the caller decides what
 * selection means.
 */
package cn.calveto.chunyu.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.been.LocationItem;
import cn.calveto.chunyu.databinding.ItemLocationCityBinding;
import cn.calveto.chunyu.databinding.ItemLocationProvinceBinding;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in, not a copy; openChildren and closeChildren change
     * it in place.
     */
    private List<LocationItem> data;
    private OnItemListener onItemClickListener;
    static final int TYPE_PROVINCE = 0;
    static final int TYPE_CITY = 1;

    public LocationAdapter(Context context, List<LocationItem> data, OnItemListener onItemClickListener) {
        this.context = context;
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_PROVINCE gets a city row.
        if (viewType == TYPE_PROVINCE) {
            return new ProvinceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_location_province,
                    parent,
                    false));
        } else {
            return new CityViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_location_city,
                    parent,
                    false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PROVINCE) {
            onBindProvinceViewHolder((ProvinceViewHolder) holder, position);
        } else {
            onBindCityViewHolder((CityViewHolder) holder, position);
        }
    }

    private void onBindProvinceViewHolder(ProvinceViewHolder holder, int position) {
        LocationItem locationItem = data.get(position);
        holder.itemLocationProvinceBinding.tvProvince.setText(locationItem.getName());
        // A province with no subs behaves like a city: its arrow is hidden and a tap reports the
        // position as a selection.
        if (locationItem.getSubs() == null || locationItem.getSubs().size() == 0) {
            holder.itemLocationProvinceBinding.ivOpenState.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCityClickListener(position);
                    }
                }
            });
        } else {
            holder.itemLocationProvinceBinding.ivOpenState.setVisibility(View.VISIBLE);
            if (locationItem.isOpen()) {
                holder.itemLocationProvinceBinding.ivOpenState.setImageResource(R.drawable.ic_location_close);
            } else {
                holder.itemLocationProvinceBinding.ivOpenState.setImageResource(R.drawable.ic_location_open);
            }
            // The listener keeps this bind's position. It stays correct because every open or
            // close calls notifyDataSetChanged, which rebinds each row with its new index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (locationItem.isOpen()) {
                        closeChildren(position);
                    } else {
                        openChildren(position);
                    }
                }
            });
        }
    }

    private void onBindCityViewHolder(CityViewHolder holder, int position) {
        LocationItem locationItem = data.get(position);
        holder.itemLocationCityBinding.tvCity.setText(locationItem.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCityClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each item's own province flag, not from its depth in the list.
        if (data.get(position).isProvince()) {
            return TYPE_PROVINCE;
        } else {
            return TYPE_CITY;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemListener {
        void onCityClickListener(int position);
    }

    /**
     * Taps on an open province land here. removeAll matches by equals, so the child objects that
     * openChildren put in are taken out wherever they sit.
     */
    private void closeChildren(int position) {
        LocationItem locationItem = data.get(position);
        locationItem.setOpen(false);
        List<LocationItem> childItems = locationItem.getSubs();
        if (childItems != null && childItems.size() > 0) {
            data.removeAll(childItems);
        }
        notifyDataSetChanged();
    }

    private void openChildren(int position) {
        LocationItem locationItem = data.get(position);
        List<LocationItem> childItems = locationItem.getSubs();
        if (childItems != null && childItems.size() > 0) {
            // Children go in right after their province. Example: with [A, B] and A's subs [a1,
            // a2], opening A gives [A, a1, a2, B], so B moves from position 1 to 3.
            data.addAll(position + 1, childItems);
        }
        locationItem.setOpen(true);
        // A full refresh rather than an insert notification, so every row, including those after
        // the insert, rebinds with its new position.
        notifyDataSetChanged();
    }

    public static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindProvinceViewHolder can reach the row's views without looking them up.
         */
        ItemLocationProvinceBinding itemLocationProvinceBinding;

        public ProvinceViewHolder(@NonNull ItemLocationProvinceBinding binding) {
            super(binding.getRoot());
            itemLocationProvinceBinding = binding;
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindCityViewHolder can reach the row's views without looking them up.
         */
        ItemLocationCityBinding itemLocationCityBinding;

        public CityViewHolder(@NonNull ItemLocationCityBinding binding) {
            super(binding.getRoot());
            itemLocationCityBinding = binding;
        }
    }

}
