/*
 * Builds a dialog styled with Theme_PaperDialog that inflates the paper_dialog layout, fixes the
 * window width at 400 dp and draws its text in a font loaded from the app assets. The title,
 * message, content view and the three buttons are filled by setters that look up child views
 * inside that one inflated view; the message and button setters return the dialog so calls can be
 * chained.
 */
package com.valvalor.papersamurai;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Special dialog used by PaperSamurai
 */
public class PaperDialog extends Dialog
{
	/**
	 * Root of the inflated layout; every setter finds its target view inside it.
	 */
	private View mDialogView;
	Typeface mTypeFace;

    /**
     * Constructor of the PaperDialog
     */
	public PaperDialog(Context context)
	{
        super(context, R.style.Theme_PaperDialog);

        mDialogView = LayoutInflater.from(context).inflate(R.layout.paper_dialog, null);
        super.setContentView(mDialogView);

		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		// 400 dp is converted to pixels for the current screen density, so the dialog keeps the
		// same physical width on any device.
		wmlp.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400.0F, context.getResources().getDisplayMetrics());
		getWindow().setAttributes(wmlp);

		mTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/trackpadplain.ttf");
	}


	/**
     * Set the main content view
	 */
    public void setView(View view)
    {
        // Clears the main_view container first, so each call replaces the previous content instead
        // of adding to it.
        FrameLayout mainLayout = (FrameLayout)mDialogView.findViewById(R.id.main_view);
        
        mainLayout.removeAllViews();
        mainLayout.addView(view);
    }

    /**
     * Writes the title into the layout's own title view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title)
    {
        setText(R.id.title, title);
    }


    public PaperDialog setMessage(CharSequence message)
    {
        setText(R.id.message, message);
        return this;
    }


    /**
     * Empty text hides the button with GONE, so it takes no space; text must not be null, since
     * its length is read. The listener receives the view id as its which argument, not a
     * DialogInterface button constant, and the dialog is not dismissed unless the listener does
     * so.
     */
    public PaperDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
    {
        final OnClickListener constListener = listener;

        Button button = (Button)mDialogView.findViewById(R.id.negativeButton);
        if (text.length() > 0)
        {
            button.setVisibility(View.VISIBLE);
        }
        else
        {
            button.setVisibility(View.GONE);
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                constListener.onClick(PaperDialog.this, R.id.negativeButton);
            }
        });
        
        return this;
    }

    public PaperDialog setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener)
    {
        final OnClickListener constListener = listener;

        Button button = (Button)mDialogView.findViewById(R.id.neutralButton);
        if (text.length() > 0)
        {
            button.setVisibility(View.VISIBLE);
        }
        else
        {
            button.setVisibility(View.GONE);
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                constListener.onClick(PaperDialog.this, R.id.neutralButton);
            }
        });
        
        return this;
    }


    /**
     * Unlike the other two buttons, visibility is never changed, so the positive button stays as
     * the layout defines it.
     */
    public PaperDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener)
    {
        final OnClickListener constListener = listener;

        Button button = (Button)mDialogView.findViewById(R.id.positiveButton);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                constListener.onClick(PaperDialog.this, R.id.positiveButton);
            }
        });
        
        return this;
    }

    /**
     * Applies the asset font on each call, because the title and message views do not get it
     * elsewhere.
     */
    private void setText(int viewId, CharSequence text)
    {
        TextView textView = (TextView)mDialogView.findViewById(viewId);
        textView.setTypeface(mTypeFace);
        textView.setText(text);
    }


}
