/*
 * Adapts the chosen subset of chooser items to a GridView. items holds every candidate and
 * selectedKeys the chosen ids; rebuildVisibleItems derives visibleItems as the add tile followed
 * by each selected candidate, in candidate order. getView inflates and sizes cells, then binds
 * either the add tile or an app or tool icon, label and remove button. Helper listeners change the
 * shared package-private fields directly: the add tile opens a dialog whose result replaces
 * selectedKeys, a long press enters edit mode, and a remove button drops one key. Uninstalled apps
 * reported by InstalledApps are pruned from all three collections.
 */
package cc.telbefen.widget.chooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.data.AppListListener;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.item.AppInfo;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.icon.AppIconLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

class ChooserAdapter extends BaseAdapter implements AppListListener {
    /**
     * Registers with InstalledApps so that onAppRemoved is called for uninstalled packages.
     */
    ChooserAdapter(Context context, GridView gridView) {
        this.gridView = gridView;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        InstalledApps.instance.addListener(this);
    }

    /**
     * Every candidate item in display order; the dialog lists these and visibleItems is filtered
     * from them.
     */
    List<ChooserItem> items = new ArrayList<ChooserItem>();

    /**
     * 显示数据
     */
    private List<ChooserItem> visibleItems = new ArrayList<ChooserItem>();

    /**
     * Ids of chosen items in insertion order; the same instance is handed to the selection
     * listener.
     */
    LinkedHashSet<String> selectedKeys = new LinkedHashSet<String>();

    private boolean editing = false;
    private LayoutInflater inflater;
    /**
     * Label height in pixels, -1 until the first sizeItemView call measures it.
     */
    private int textHeight = -1;

    /**
     * False while a chooser dialog is open; AddClickListener clears it and DialogResultListener
     * restores it.
     */
    boolean dialogEnabled = true;
    /**
     * Width in pixels to spread the columns across; zero or less makes getView defer sizing to
     * MeasureRunnable.
     */
    int availableWidth;
    ChosenItemsListener selectionListener;
    /**
     * Integer.MAX_VALUE stands for no cap.
     */
    int maxSelection = Integer.MAX_VALUE;

    public String category;
    GridView gridView;
    Context context;

    void setCategory(String category) {
        this.category = category;
    }

    /**
     * 设置选择变化监听
     */
    void setSelectionListener(ChosenItemsListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * 组织列表
     */
    void updateItems(List<ChooserItem> list, LinkedHashSet<String> selectedKeys, int maxSelection) {
        // Null list and null keys both count as empty; the contents are copied into the adapter's
        // own collections.
        if (list == null) {
            list = new ArrayList<ChooserItem>();
        }

        // Example: 0 or -1 becomes Integer.MAX_VALUE, while 5 stays 5.
        this.maxSelection = maxSelection <= 0 ? Integer.MAX_VALUE : maxSelection;
        this.items.clear();
        this.items.addAll(list);

        if (selectedKeys == null) {
            selectedKeys = new LinkedHashSet<String>();
        }
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selectedKeys);

        rebuildVisibleItems();
    }

    void setAvailableWidth(int availableWidth) {
        this.availableWidth = availableWidth;
    }

    /**
     * 重建数据
     */
    final void rebuildVisibleItems() {
        // Example: items [a, b, c] with keys {c, a} gives [add, a, c], so order follows items, not
        // the key set. Null items and unselected ids are skipped.
        visibleItems.clear();
        visibleItems.add(new AddItem());
        for (ChooserItem item : items) {
            if (item != null && selectedKeys.contains(item.id))
                visibleItems.add(item);
        }

        // The grid re-queries getCount and getView for the new list.
        notifyDataSetChanged();
    }

    void enterEditMode() {
        // Only bindRemoveButton reads this flag, so the refresh shows or hides the remove buttons.
        editing = true;
        notifyDataSetChanged();
    }

    void exitEditMode() {
        editing = false;
        notifyDataSetChanged();
    }

    boolean isEditing() {
        return editing;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the visible list is rebuilt.
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ItemViewHolder holder;

        //检查是否需要重建视图
        if (convertView == null) {
            // Inflated without a parent; sizeItemView supplies the layout params later.
            convertView = inflater.inflate(R.layout.chooser_adapter_item, null);

            //找到子组建
            holder = new ItemViewHolder();
            // The holder lives in the view's tag, so reused convert views skip findViewById.
            holder.rootView = convertView;
            holder.iconView = (ImageView) convertView.findViewById(R.id.chooser_adapter_item_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.chooser_adapter_item_label);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.chooser_adapter_item_remove);

            //Use view's tag to save holder
            //View的通用属性，可以通过视图设置一个标签来保存holder对象。
            convertView.setTag(holder);

            //为子组建计划尺寸
            if (availableWidth > 0) {
                // With a known width the new cell is sized at once; otherwise sizing is posted to
                // run later on the grid's queue, where MeasureRunnable fills in the width first.
                sizeItemView(holder);
            } else {
                gridView.post(new MeasureRunnable(this, holder));
            }
        } else {
            //返回view的tag赋值给Holder
            holder = (ItemViewHolder) convertView.getTag();
        }

        //绑定子组建的信息
        ChooserItem item = visibleItems.get(position);
        // Convert views are reused across both kinds of cell, so each branch resets the listeners
        // that the other kind sets.
        if (item instanceof AddItem) {
            bindAddItem(holder);
            // The add tile cannot start edit mode.
            holder.rootView.setOnLongClickListener(null);
        } else {
            bindIcon(holder, item);
            bindLabel(holder, item);
            bindRemoveButton(holder, item);
            holder.rootView.setOnLongClickListener(new LongClickListener(this));
        }
        return convertView;
    }

    void sizeItemView(ItemViewHolder holder) {
        //测量文字高度
        if (textHeight < 0) {
            // Measured once with sample text at unconstrained size and cached for every later
            // cell.
            holder.labelView.setText("sample Text");
            holder.labelView.measure(View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            textHeight = holder.labelView.getMeasuredHeight();
        }

        int columns = gridView.getNumColumns();
        int availableWidth = this.availableWidth;
        int iconDimension = gridView.getResources().getDimensionPixelSize(
                R.dimen.chooser_item_icon_width);
        int itemWidth = gridView.getResources().getDimensionPixelSize(R.dimen.chooser_item_width);
        int itemHeight = textHeight + context.getResources().getDimensionPixelSize(R.dimen.chooser_item_icon_bottom_margin)
                + iconDimension;
        // Leftover width split across the gaps between columns. Example: width 1000, itemWidth
        // 200, 4 columns gives (1000 - 800) / 3 = 66 px.
        int horizontalSpacing = (availableWidth - itemWidth * columns) / (columns - 1);

        gridView.setHorizontalSpacing(horizontalSpacing);
        // The same value is used for the row gap.
        gridView.setVerticalSpacing(horizontalSpacing);

        //创建一个新的布局参数并为子组建赋值
        AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(itemWidth,
                itemHeight);
        // The cell is label height + icon bottom margin + icon size tall.
        holder.rootView.setLayoutParams(itemLayoutParams);

        //为子组建计算空间大小
        holder.iconView.getLayoutParams().width = iconDimension;
        holder.iconView.getLayoutParams().height = iconDimension;
        holder.labelView.setMaxWidth(itemWidth);
        // The remove button is a square half the item width.
        holder.removeButton.getLayoutParams().width = itemWidth / 2;
        holder.removeButton.getLayoutParams().height = itemWidth / 2;

        //删除图标与图标右上角对齐
        Drawable drawable = gridView.getResources().getDrawable(R.drawable.chooser_remove);
        // Horizontal shift of the remove drawable inside its button. Example: itemWidth 200,
        // iconDimension 120, drawable 30 px wide gives 100 - 30 - 40 = 30 px.
        int rightMargin = itemWidth / 2 - drawable.getIntrinsicWidth() - 
                (itemWidth - iconDimension) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(rightMargin, 0);

        // The image matrix only takes effect with the MATRIX scale type.
        holder.removeButton.setScaleType(ImageView.ScaleType.MATRIX);
        holder.removeButton.setImageMatrix(matrix);
        holder.removeButton.setImageDrawable(drawable);
    }

    private void bindAddItem(ItemViewHolder holder) {
        // INVISIBLE keeps the space, so the add tile has the same height as the other cells.
        holder.removeButton.setVisibility(View.INVISIBLE);
        holder.labelView.setVisibility(View.INVISIBLE);
        holder.iconView.setImageResource(R.drawable.add);
        // Only the icon is clickable, not the whole cell.
        holder.iconView.setOnClickListener(new AddClickListener(this));
    }

    private void bindIcon(ItemViewHolder holder, ChooserItem item) {
        // setOnClickListener(null) leaves the view clickable, so setClickable(false) is needed to
        // stop a reused add-tile icon from taking taps.
        holder.iconView.setOnClickListener(null);
        holder.iconView.setClickable(false);
        // An item of neither content type leaves the icon as the reused view had it.
        if (ContentType.Tool.equals(item.contentType)) {
            bindToolIcon(holder, item.id);
        } else if (ContentType.App.equals(item.contentType)) {
            bindAppIcon(holder, item.id);
        }
    }

    private void bindLabel(ItemViewHolder holder, ChooserItem item) {
        // A reused add-tile view has its label hidden, so it is shown again here.
        holder.labelView.setVisibility(View.VISIBLE);
        if (ContentType.Tool.equals(item.contentType)) {
            bindToolLabel(holder, item.id);
        } else if (ContentType.App.equals(item.contentType)) {
            bindAppLabel(holder, item.id);
        }
    }

    private void bindRemoveButton(ItemViewHolder holder, ChooserItem item) {
        if (this.editing) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else
            holder.removeButton.setVisibility(View.INVISIBLE);
        // A new listener is made on each bind so the button removes the item now at this position.
        holder.removeButton.setImageResource(R.drawable.chooser_remove);
        holder.removeButton.setOnClickListener(new RemoveClickListener(this, item));
    }

    private void bindToolIcon(ItemViewHolder holder, String toolId) {
        Drawable icon = ToggleRegistry.getInstance().getIcon(toolId, true);
        // Clearing the tag makes ChooserImageCallback drop any app icon load still pending for
        // this reused view.
        holder.iconView.setTag(null);
        holder.iconView.setImageDrawable(icon);
    }

    private void bindAppIcon(ItemViewHolder holder, String packageName) {
        // The tag marks which package this view now shows; ChooserImageCallback applies a result
        // only while the tag still equals it.
        holder.iconView.setTag(packageName);
        AppIconLoader.INSTANCE.loadIcon(packageName, holder.iconView, new ChooserImageCallback(this));
    }

    private void bindToolLabel(ItemViewHolder holder, String toolId) {
        String label = ToggleRegistry.getInstance().getTitle(toolId);
        if (label == null)
            label = "";
        holder.labelView.setText(label);
    }

    private void bindAppLabel(ItemViewHolder holder, String packageName) {
        String label = InstalledApps.instance.getLabel(packageName);
        // A null label becomes empty text so a reused view does not keep the previous label.
        if (label == null)
            label = "";
        holder.labelView.setText(label);
    }

    /**
     * A newly installed app does not change this adapter.
     */
    @Override
    public void onAppAdded(AppInfo info) {
    }

    @Override
    public void onAppRemoved(String packageName) {
        // Each loop removes the first match and breaks at once, so the for-each iterator never
        // advances over a list it has just changed. visibleItems is edited in place rather than
        // rebuilt.
        for (ChooserItem chooserItem : visibleItems) {
            if (chooserItem.id.equals(packageName)) {
                visibleItems.remove(chooserItem);
                break;
            }
        }
        for (ChooserItem chooserItem : items) {
            if (chooserItem.id.equals(packageName)) {
                items.remove(chooserItem);
                break;
            }
        }
        for (String id : selectedKeys) {
            if (id.equals(packageName)) {
                selectedKeys.remove(id);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
