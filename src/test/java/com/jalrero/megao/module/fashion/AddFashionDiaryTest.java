/*
 * Publishes a diary through the add-diary screen against the test trade server. It then follows it
 * to my diaries, to its comments page and to the top of the public diaries feed. An empty submit
 * is refused first. Two PNG files are then returned through the GalleryFinal picker as a ClipData
 * result, a goods is chosen on the link screen, and the text is set. After publishing, the
 * server's list, the started screens and the feed's first item are checked, down to the uploaded
 * image's width.
 */
package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxDiaryBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Writing a diary: refused empty, then two pictures from the gallery, a text and a linked goods, published and shown with its pictures, first on the diaries page. */
@RunWith(RobolectricTestRunner.class)
public class AddFashionDiaryTest extends TradeServerTest {

    /**
     * Writes a 40×40 PNG into the app's cache directory and returns its file Uri. The 40 is
     * checked again at the end, when the feed's image is read back.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void publishDiaryWithPicturesTextAndGoods() throws Exception {
        // Viewing goods 2 puts it in the browsed list, which the link screen offers; it is the
        // only one there, so the list size waited for is 1.
        call("Goods.goodsInfo", "{\"data\":{\"goods_id\":\"2\"}}");
        AddFashionDiaryActivity activity = Robolectric.buildActivity(AddFashionDiaryActivity.class).setup().get();
        View submit = activity.findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请输入完善的日志内容", toastText());

        // Two pictures from the system's picker, through GalleryFinal.
        click(activity.findViewById(R.id.txt_gallery));
        // The gallery screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
        // The picker asks the system for pictures with a for-result request; answering that
        // request with two Uris stands in for the user's choice.
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        // ClipData carries several picked items: the first Uri starts the clip and the second is
        // added, so two pictures come back in one result.
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, result);
        RecyclerView selected = activity.findViewById(R.id.rv_selected);
        assertEquals(2, ((BaseQuickAdapter) selected.getAdapter()).getData().size());

        // The goods it shows, chosen among the browsed ones.
        click(activity.findViewById(R.id.rl_link));
        LinkGoodsActivity link = Robolectric.buildActivity(LinkGoodsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        BaseQuickAdapter goods = (BaseQuickAdapter) ((RecyclerView) link.findViewById(R.id.rcy)).getAdapter();
        waitFor(() -> goods.getData().size() == 1);
        // The item click is invoked on the listener directly, with no view, choosing position 0,
        // the single browsed goods.
        goods.getOnItemClickListener().onItemClick(goods, null, 0);
        click(link.findViewById(R.id.tv_submit));
        // Submitting the link screen brings the goods' title back into the diary form.
        assertEquals("Striped T-shirt", text(activity.getWindow().getDecorView(), R.id.tv_goods));

        ((EditText) activity.findViewById(R.id.edt_content)).setText("Weekend look");
        click(submit);
        // The toast comes after the upload and post, so the test waits for it instead of asserting
        // at once.
        waitFor(() -> "发布成功".equals(toastText()));
        String mine = call("MemberDiary.memberDiaryList", "{}");
        // The server's own list must hold the text and the linked goods id 2, not only the screen.
        assertTrue(mine, mine.contains("Weekend look") && mine.contains("\"goods_id\":\"2\""));
        // Publishing goes on to my diaries, whose intent is then used to open that screen.
        Intent myDiaries = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.fashion.MineFashionDiaryActivity", myDiaries.getComponent().getClassName());

        // the diary, opened from my diaries, shows its two pictures
        MineFashionDiaryActivity list = Robolectric.buildActivity(MineFashionDiaryActivity.class, myDiaries).setup().get();
        BaseQuickAdapter diaries = (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.rcy)).getAdapter();
        waitFor(() -> diaries.getData().size() == 1);
        diaries.getOnItemClickListener().onItemClick(diaries, null, 0);
        FashionDiaryCommentActivity diary = Robolectric.buildActivity(FashionDiaryCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The diary's pictures sit in the comments adapter's header layout, not in the comment
        // rows.
        RecyclerView pictures = diary.commentsAdapter.getHeaderLayout().findViewById(R.id.rv_img);
        waitFor(() -> shows(diary.commentsAdapter.getHeaderLayout(), "Weekend look") && pictures.getAdapter().getItemCount() == 2);

        // posted as public, it leads 潮流 → 时尚日记, with the first picture sent
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter feed = (BaseQuickAdapter) FashionTabTest.diaries(main).getAdapter();
        // The feed holds the 2 seeded public diaries plus this one, so it has 3 items and the
        // newest is first.
        waitFor(() -> feed.getData().size() == 3);
        RxDiaryBean first = (RxDiaryBean) feed.getData().get(0);
        assertEquals("Weekend look", first.getContent());
        // Reading the stored image back at width 40 shows that the first picture was uploaded
        // whole, not replaced by a placeholder.
        assertEquals(40, ImageIO.read(new URL(first.getImg())).getWidth());
    }
}
