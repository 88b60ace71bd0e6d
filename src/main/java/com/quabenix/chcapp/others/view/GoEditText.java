/*
 * Extends AppCompatEditText so that cut, copy and paste chosen from the text context menu also
 * call hook methods, after the default handling has run. Paste notifies every GoEditTextListener
 * added through addListener, in the order they were added.
 */
package com.quabenix.chcapp.others.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;

public class GoEditText extends AppCompatEditText{

    public interface GoEditTextListener {
        void onUpdate();
    }

    /**
     * The list allows duplicates, so a listener added twice is called twice on each paste.
     */
    ArrayList<GoEditTextListener> listeners = new ArrayList<>();

    public GoEditText(Context context) {
        super(context);
    }

    public GoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(GoEditTextListener l) {
        try {
            listeners.add(l);
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default action runs first, so listeners see the field after the pasted text is
        // already in it.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    /**
     * Cut and copy do nothing here and are left for subclasses to override.
     */
    public void onTextCut(){
    }

    public void onTextCopy(){
    }

    public void onTextPaste(){
        Iterator it = listeners.iterator();
        while(it.hasNext()){
            ((GoEditTextListener)it.next()).onUpdate();

        }
    }

}
