/*
 * Lets the user type a title for a new check-in record and saves it with LitePal, picking its icon
 * from a stored rotation. initViews sets up the banner ad, the top bar title, the back button and
 * the save button. The save handler reads the title and takes the next icon from the first stored
 * DkModel. It then saves the new record, writes the updated last icon to all records and closes
 * the screen.
 */
package lear.with.boanerges.activty

import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import lear.with.boanerges.R
import lear.with.boanerges.ViewIds
import lear.with.boanerges.ad.AdBaseActivity
import lear.with.boanerges.entity.DkModel

import org.litepal.LitePal

class AddDkActivity : AdBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_add_dk

    override fun initViews() {
        showBannerAd(findViewById(ViewIds.bannerView), findViewById(ViewIds.bannerLayout))
        findViewById<QMUITopBarLayout>(ViewIds.addDkTopBar).setTitle("打卡标题")
        findViewById<QMUITopBarLayout>(ViewIds.addDkTopBar).addLeftBackImageButton().setOnClickListener { onBackClick(it) }
        findViewById<QMUIAlphaTextView>(ViewIds.saveButton).setOnClickListener { onSaveClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * A blank or whitespace-only title does nothing and the screen stays open. Otherwise the new
     * record starts with time "1" and num 0.
     */
    private fun onSaveClick(view: View) {
        val ti = findViewById<EditText>(ViewIds.titleEdit).text.toString()
        if (ti.trim().isNotEmpty()) {
            // The first stored record supplies the last icon used. With no records, a fresh
            // DkModel supplies the starting value.
            val model = LitePal.findFirst(DkModel::class.java) ?: DkModel()
            val model1 = DkModel()
            val model2 = DkModel()
            model2.time = "1"
            model2.num = 0
            model2.title = findViewById<EditText>(ViewIds.titleEdit).text.toString()
            // Icons cycle through 1..4; the last one used is stored on every record
            val icon = model.lasticon
            // Example: lasticon 4 wraps to icon 1, and lasticon 2 gives icon 3.
            if (icon == 4) {
                model1.lasticon = 1
                model2.icon = 1
            } else {
                model1.lasticon = icon + 1
                model2.icon = icon + 1
            }
            model2.save()
            // model1 carries only the new last icon and is written over every row, including the
            // record just saved.
            model1.updateAll()
            val toast =
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        }
    }
}
