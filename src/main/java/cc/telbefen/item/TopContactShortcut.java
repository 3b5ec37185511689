/*
 * Shortcut for a favourite contact, keyed by the contact id held in path. A click places a call to
 * the chosen number, but only if ContactCache still lists that number for the contact; otherwise
 * it shows a toast. The icon is the contact photo clipped to a circle, or a grey circle with
 * initials when there is no photo URI or the photo cannot be decoded. When the cached contact has
 * two or more numbers, either icon gets a darkened bottom strip with the initial text drawn in it.
 */
package cc.telbefen.item;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.data.ContactCache;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.EventTracker;
import cc.telbefen.util.StringUtils;
import cc.telbefen.widget.ShortcutItemView;

import java.util.ArrayList;

public class TopContactShortcut extends Shortcut {

	public String photoUri;
	public String number;
	public String initial;
	/**
	 * Fixed once in the constructor from the cache, so numbers added to the contact later do not
	 * change the badge.
	 */
	private boolean multiNumber = false;

	public TopContactShortcut(String id, String name, String photoUri, String number,
	        String initial) {
		super(name, id);
		this.photoUri = photoUri;
		this.number = number;
		this.initial = initial;
		if (ContactCache.instance.getContact(path).getNumbers().size() >= 2) {
			multiNumber = true;
		} else {
			multiNumber = false;
		}
	}

	@Override
	public void onClick() {
		EventTracker.trackEvent("event_id_click_top_contact_contact_phone_button");
		OverlayController.INSTANCE.resetOverlays();
		// A null or empty number does nothing beyond the tracking event and the overlay reset.
		if (!TextUtils.isEmpty(number)) {
			// Rechecks the cache at click time, so a number removed from the contact since
			// construction is refused.
			if (ContactCache.instance.getContact(path).getNumbers().contains(number)) {
				// ACTION_CALL places the call at once instead of opening the dialer as
				// ContactShortcut does, and Android requires the call permission for it.
				Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
				phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(phoneIntent);
			} else {
				Toast.makeText(context, R.string.contact_illegal_param_call_dialog_msg,
				        Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public Drawable getIcon() {
		if (TextUtils.isEmpty(photoUri)) {
			return createInitialIcon(label);
		} else {
			Uri uri = ContentUris.withAppendedId(
			        ContactsContract.Contacts.CONTENT_URI, Long.parseLong(path));
			Bitmap photo = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(
			        context.getContentResolver(), uri));
			// A contact without a photo yields a null stream, decodeStream then returns null, and
			// the initials icon is used instead.
			return photo == null ? createInitialIcon(label) : toCircle(photo);
		}
	}

	private Drawable createInitialIcon(String name) {
		String initialName = getInitials(name);
		return drawInitials(initialName);
	}

	public String getInitials(String name) {
		ArrayList<Character> initials = new ArrayList<Character>();
		// For a name judged Chinese, the initial is the last Chinese character found, so a
		// two-character name gives its second character; if none is found, it gives #.
		if (StringUtils.isChinese(name)) {
			ArrayList<Character> chineseList = new ArrayList<Character>();
			for (char c : name.toCharArray()) {
				if (StringUtils.isChineseChar(c)) {
					chineseList.add(c);
				}
			}
			initials.add(chineseList.size() == 0 ? '#' : chineseList.get(chineseList.size() - 1));
		} else {
			// Other names are trimmed and split on runs of spaces. "Ada  King Byron" gives AB,
			// "Ada" gives A, and a blank name gives # because the split yields one empty part.
			String splits[] = name.trim().split(" +");
			if (splits[0].isEmpty()) {
				initials.add('#');
			} else if (splits.length == 1) {
				initials.add(splits[0].toCharArray()[0]);
			} else {
				initials.add(splits[0].toCharArray()[0]);
				initials.add(splits[splits.length - 1].toCharArray()[0]);
			}
		}
		StringBuffer result = new StringBuffer();
		for (Character c : initials) {
			result.append(c);
		}
		return result.toString();
	}

	private Drawable drawInitials(String initialName) {
		// Square bitmap at the item's icon size, so width and height are equal.
		int width = ShortcutItemView.getIconSizeInPx();
		int hight = ShortcutItemView.getIconSizeInPx();
		Bitmap icon = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon);
		Paint paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setAntiAlias(true);
		// Grey circle filling the bitmap, with a radius of half the width.
		canvas.drawCircle(width / 2.0f, hight / 2.0f, width / 2.0f, paint);
		Paint textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(ActivityUtils.spToPx(context, 20));
		int xPos = (canvas.getWidth() / 2);
		// ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
		// the text's middle sits on the canvas middle. With ascent -40 and descent 10, the
		// baseline lands 15 pixels below centre.
		int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
		canvas.drawText(initialName, xPos, yPos, textPaint);

		if (multiNumber) {
			drawBadge(canvas, width, hight);
		}
		return new BitmapDrawable(context.getResources(), icon);
	}

	public Drawable toCircle(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
		        Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectf = new RectF(rect);
		// A radius of half the width turns a square photo into a circle; a non-square one becomes
		// a rounded rectangle. Integer division drops the half pixel for odd widths.
		float roundPx = bitmap.getWidth() / 2;
		paint.setAntiAlias(true);
		// Cleared to transparent so the corners outside the shape stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectf, roundPx, roundPx, paint);

		// SRC_IN keeps the photo only where the rounded shape was just drawn, giving the circular
		// crop.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		if (multiNumber) {
			drawBadge(canvas, bitmap.getWidth(), bitmap.getHeight());
		}
		return new BitmapDrawable(context.getResources(), output);
	}

	public void drawBadge(Canvas canvas, int width, int height) {
		Paint layerPaint = new Paint();
		layerPaint.setStyle(Paint.Style.FILL);
		// DST_IN with a half-alpha source keeps the pixels under the rectangle but scales their
		// alpha by 127/255. This leaves the bottom quarter about half transparent; the black
		// colour itself is never drawn.
		layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		layerPaint.setColor(Color.BLACK);
		layerPaint.setAlpha(127);
		// The strip covers the bottom quarter; for a 96-pixel icon it spans rows 72 to 96.
		canvas.drawRect(0, height * 3 / 4, width, height, layerPaint);
		Paint textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(ActivityUtils.spToPx(context, 5));
		int xPos = (canvas.getWidth() / 2);
		// Centres the text on seven eighths of the height, the middle of the bottom-quarter strip,
		// using the same ascent and descent shift as drawInitials.
		int yPos = (int) (((canvas.getHeight() * 7) / 8) - ((textPaint.descent() + textPaint.ascent()) / 2));
		// The text is the initial value passed to the constructor, not the initials computed from
		// the label.
		canvas.drawText(initial, xPos, yPos, textPaint);
	}

	@Override
	public Drawable getBadgeIcon() {
		return null;
	}
}
