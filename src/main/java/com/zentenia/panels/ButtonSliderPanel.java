/*
 * Builds a horizontally scrolling row of launcher buttons, with a slider and OK and Cancel
 * buttons, from a Structure. setStructure inflates the layout and sends the OK, Cancel and seek
 * bar events to the IOkCancelListener. It takes the slider range and default from the panel's
 * ButtonSliderPanelInfo, then creates one LauncherItemView for each Item of every PanelInfo whose
 * name equals panelName. Items with an empty launcherPanel act as selectable buttons; the others
 * open another panel through the PanelManager. panelName, panelInfo and panelManager must be set
 * before setStructure and show, because those paths read them.
 */
package com.zentenia.panels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zentenia.panels.okcancel.IOkCancel;
import com.zentenia.panels.okcancel.IOkCancelListener;

import java.util.ArrayList;
import java.util.List;

public class ButtonSliderPanel extends ButtonPanel implements IOkCancel {

	public String panelName;
	public PanelInfo panelInfo;

	// region views
	public TextView titleText;
	// endregion

	// region constants
	private static final String TAG = "ButtonPanel";
	// endregion

	public android.widget.SeekBar seekBar;
	/**
	 * Slider value restored by resetState and resetAndEnable; setStructure copies it from
	 * ButtonSliderPanelInfo.defaultValue.
	 */
	public int defaultProgress;
	public Context context;
    public LinearLayoutCompat buttonContainer;
    public HorizontalScrollView horizontalScroll;
    public View cancelButton;
    public View okButton;
	public IPanel rootPanel;

	/**
	 * Consulted by the click handler of selectable items; returning false from onItemClick leaves
	 * the current selection unchanged.
	 */
	public ButtonPanel.OnItemListener itemListener;
    public ButtonPanel.OnStateListener stateListener;
	public PanelManager panelManager;

    /**
     * Receives OK, Cancel and slider events and is set through setListener; each callback is
     * skipped while it is null.
     */
    public IOkCancelListener okCancelListener;

    // region behavior items

    @Override
    public void setOnStateListener(ButtonPanel.OnStateListener l) {
		stateListener = l;
	}

    public ButtonPanel.OnStateListener getOnStateFragmentListener() {
        return stateListener;
    }

    public ButtonPanel.OnLaunchPanelListener launchListener;

    public void setOnLaunchListener(ButtonPanel.OnLaunchPanelListener l) {
        launchListener = l;
    }

	// endregion

    public PanelManager getPanelManager() {
        return panelManager;
    }

    @Override
    public IPanel getRootPanel() {
        return rootPanel;
    }

    @Override
    public void setRootPanel(IPanel rootPanel) {
        this.rootPanel = rootPanel;
    }

    // region get set
	public Structure structure;

	public Structure getStructure() {
		return structure;
	}

	public PanelInfo getPanelInfo() {
		return panelInfo;
	}

	@Override
	public void setPanelInfo(PanelInfo info) {
		panelInfo = info;
	}

	@Override
	public String getPanelName() {
		return panelName;
	}

	@Override
	public void setPanelName(String name) {
		panelName = name;
	}

    public List<LauncherItemView> getItems() {
        return items;
    }

	@Override
	public void setPanelManager(PanelManager panelManager) {
		this.panelManager = panelManager;
	}

	// endregion
	
	public void setItemClicked(String tag) {
		// Selects only the first item whose tag equals the given tag (tags are Item names, set in
		// setStructure); nothing changes when no tag matches.
		for(int i = 0; i < items.size(); i++) {
			if(items.get(i).getTag().equals(tag)) {
				items.get(i).setState(true);
				break;
			}
		}
	}
	
	// region interface implementation

	@Override
	public String getPanelType() {
		return "button_panel";
	}

	@Override
	public void show(IPanel prevPanel) {

		Log.d(TAG,"show ButtonPanel");
		// This panel is made current, visible and animated in before prevPanel is hidden, so this
		// panel is already on top during the swap; listeners then get the item list in onShow.
		this.bringToFront();
		Animation aniSlide = AnimationUtils.loadAnimation(context,com.zentenia.panels.R.anim.in_from_right);

		getPanelManager().setCurrPanel(this);

		this.setVisibility(VISIBLE);
		this.startAnimation(aniSlide);

		if (prevPanel != null) prevPanel.hide();

		if (stateListener != null) stateListener.onShow(items);
	}

	@Override
	public void hide() {
		Log.d(TAG, "hide ButtonPanel");
		Animation aniSlide = AnimationUtils.loadAnimation(context,com.zentenia.panels.R.anim.in_from_left);

		this.startAnimation(aniSlide);
		this.setVisibility(GONE);
		
		// onHide is sent after the view is already GONE.
		if (stateListener != null) stateListener.onHide();
	}
	
	@Override
	public int getPriority() {
		// Reads panelInfo directly, so setPanelInfo must be called first; the same holds for
		// getAction and getActionGroup.
		return panelInfo.priority;
	}

	@Override
	public String getAction() {
		return panelInfo.action;
	}

	@Override
	public String getActionGroup() {
		return panelInfo.actionGroup;
	}
	
	@Override
	public void setTargetItem(int idx) {
		targetItem = idx;
	}
	
	/**
	 * One-based index set by setTargetItem; 0 means none, because the launch handler only indexes
	 * another panel's items, at targetItem - 1, when the value is nonzero.
	 */
	public int targetItem;
	
	// IPanel

	@Override
	public void setStructure(Structure structure) {
		this.structure = structure;

		// With a null structure only the field is stored: nothing is inflated, and seekBar and the
		// other view fields stay null.
		if (structure != null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflates into this view, so the findViewById lookups below resolve inside this
			// panel.
			inflater.inflate(R.layout.button_collection_panel_horisontal, this);

			ArrayList<Item> panelItems;

			titleText = (TextView) this.findViewById(R.id.headerTextView);
			seekBar = (android.widget.SeekBar) this.findViewById(R.id.sliderSeekBar);
            ImageView arrowLeft = (ImageView) findViewById(R.id.arrowLeft);
            ImageView arrowRight = (ImageView) findViewById(R.id.arrowRight);
            horizontalScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
            buttonContainer = (LinearLayoutCompat) findViewById(R.id.buttonCollectionLayout);
			okButton = findViewById(R.id.okButton);
			cancelButton = findViewById(R.id.cancelButton);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okCancelListener != null) okCancelListener.onOk();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okCancelListener != null) okCancelListener.onCancel();
                }
            });

            seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                    // When panelInfo is set, its name is passed along so the listener can tell
                    // which panel's slider moved; otherwise the overload without a name is used.
                    if (okCancelListener != null)
                        if (panelInfo != null)
                            okCancelListener.onProgressChanged(seekBar, progress, fromUser, panelInfo.getName());
                        else
                            okCancelListener.onProgressChanged(seekBar, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                    if (okCancelListener != null)
                        if (panelInfo != null)
                            okCancelListener.onStopTrackingTouch(seekBar, panelInfo.getName());
                        else
                            okCancelListener.onStopTrackingTouch(seekBar);
                }
            });

			// The cast requires panelInfo to be a ButtonSliderPanelInfo; an empty title makes the
			// header show the panel name instead.
			if(((ButtonSliderPanelInfo) getPanelInfo()).title.equals(""))
				titleText.setText(getPanelName());
			else
				titleText.setText(((ButtonSliderPanelInfo) getPanelInfo()).title);
			
			// A non-empty String tag on the header view is used as an asset path, and the font
			// loaded from it is applied to the title.
			String typeface = (String) titleText.getTag();
			if(typeface != null) {
		         if(!typeface.equals("")) {
		        	Typeface font = Typeface.createFromAsset(context.getAssets(), typeface);
		     			titleText.setTypeface(font);
		         }
		    }

			seekBar.setFocusable(true);
			seekBar.setThumbOffset(8);
			// The slider runs from 0 to maxValue and starts at defaultValue; for example, max 100
			// with default 50 places the thumb at mid-track. The thumb offset and padding are raw
			// pixels, not dp.
			seekBar.setMax(((ButtonSliderPanelInfo) getPanelInfo()).maxValue);
			defaultProgress = ((ButtonSliderPanelInfo) getPanelInfo()).defaultValue;
			seekBar.setProgress(defaultProgress);
			seekBar.setPadding(24, 0, 24, 0);
			
			// Scans every PanelInfo, and each one named panelName contributes its items, so two
			// matching entries would add their items twice.
			for(int j = structure.panelInfos.size() - 1; j >= 0; j--) {
				PanelInfo info = structure.panelInfos.get(j);
				if(info.getName().equals(panelName)) {
					panelItems = info.getItems();

					// Items are walked backwards, and each is inserted at index 0 of the
					// container, so the screen order matches the list order. For A, B, C, C is
					// added first, then B is placed before it, then A, giving A, B, C on screen.
					for(int i = panelItems.size()-1; i >= 0; i--) {
						Item launcherItem = panelItems.get(i);

						final LauncherItemView itemView = new LauncherItemView
								(
									context,
									context.getResources().getIdentifier
									(launcherItem.drawableName, "drawable", context.getPackageName()),
									context.getResources().getIdentifier
									(launcherItem.pressedDrawableName, "drawable", context.getPackageName()),
									context.getResources().getIdentifier
									(launcherItem.lockedDrawableName, "drawable", context.getPackageName()),
									launcherItem.label,
									launcherItem.productIds,
									launcherItem.locked,
									launcherItem.launcherPanel,
									launcherItem.lockedLauncherPanel
								);
						// An empty launcherPanel makes the item a selectable button; any other
						// value makes it a launcher of that panel.
						boolean isPressed = launcherItem.launcherPanel.equals("");

						itemView.setBackgroundColor(launcherItem.backgroundColor);
						// The view id equals the item's index in panelItems.
						itemView.setId(i); // Set the id for later use
						itemView.setItem(launcherItem); // Store the given data
                        itemView.setTag(launcherItem.name);


						if(isPressed){
							itemView.setOnTouchListener(new OnTouchListener() {
						         @Override
						         public boolean onTouch(View v, MotionEvent event)
						         {    
						        	// On ACTION_DOWN only the touched item stays highlighted.
						        	// Returning false lets the click still be delivered.
						        	if(event.getAction() == MotionEvent.ACTION_DOWN)
						        	{
						        		itemView.highlight();
						        		for(int i = 0; i < items.size(); i++)
						        		{
						        			if(items.get(i) != itemView)
						        				items.get(i).unhighlight();
						        		}
						        	}
						            return false;
						         }
						    });
						
							itemView.setOnClickListener(new View.OnClickListener() {
								@Override
                                public void onClick(View v) {
								    // passed starts true, so with no item listener every click
								    // selects. Clicking an already-selected item calls
								    // onSelectedItemClick and always counts as passed; otherwise
								    // onItemClick decides. On success this item is set and every
								    // other item is cleared.
								    boolean passed = true;
                                    if (itemListener != null)
                                    {
                                        if (!itemView.selected)
                                            passed = itemListener.onItemClick(itemView, (String) v.getTag());
                                        else
                                        {
                                            itemListener.onSelectedItemClick((String)v.getTag());
                                            passed = true;
                                        }
                                    }

                                    if (passed)
                                    {
                                        itemView.setState(true);
										for (int i = 0; i < items.size(); i++) {
                                            if (itemView != items.get(i)) {
                                                items.get(i).setState(false);
                                            }
                                        }
                                    }
								}
							});
						}
						else{
							itemView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// An already-selected launcher item only reports
									// onSelectedItemClick and launches nothing.
									if (itemView.selected) {
										if (itemListener != null) {
											itemListener.onSelectedItemClick((String) v.getTag());
										}
										return;
									}

									if (launchListener != null) {

										try {
											LauncherItemView tmpView = (LauncherItemView) v;
											String panelName = tmpView.getLauncherPanel();
											ButtonSliderPanel tmpPanel = (ButtonSliderPanel) getPanelManager().getPanel(panelName);

											if (tmpPanel.targetItem != 0) {
												LauncherItemView item = tmpPanel
														.getItems().get(tmpPanel.targetItem - 1);
											}
										}
										catch(Exception e) {

										}

										// The launch listener is told about the item, with its tag
										// and product ids, before any panel switch is attempted.
										launchListener.onLaunchPanel((LauncherItemView) v,
												(String) v.getTag(), itemView.getProductIds());
									}

									try {
										// Unless this panel's viewType is "GridPager" or the panel
										// holds exactly one item, the item's panel is launched
										// with this panel as its root. A null viewType throws
										// here, so the catch block below handles the launch
										// instead.
										if (!getPanelInfo().viewType.equals("GridPager") && items.size() != 1) {
											String panelName = ((LauncherItemView) v).getLauncherPanel();
											String lockedPanelName = ((LauncherItemView) v).getLockedLauncherPanel();

											Log.d(TAG, "lockedPanelName = " + lockedPanelName);

											// A locked item opens its lockedLauncherPanel instead,
											// but only when that name is non-empty; otherwise its
											// ordinary panel is used.
											if (itemView.locked) {
												// locked item clicked
												// launch locked panel

												if (!lockedPanelName.equals("")) {
													Log.d(TAG, "<-->");
													panelName = lockedPanelName;
												}

											}

											Log.d(TAG, "LAUNCH panel with name = " + panelName);
											IPanel panel = getPanelManager().getPanel(panelName);

											// Nothing launches when the manager has no panel of
											// that name.
											if (panel != null) {
												panel.setRootPanel(ButtonSliderPanel.this);
												getPanelManager().launchPanel(panelName, ButtonSliderPanel.this);
											}
										}
									} catch (Exception ex) {
										// Reached when anything in the try block throws, for
										// example a null viewType; the target name is chosen the
										// same way as above.
										String panelName = ((LauncherItemView) v).getLauncherPanel();
										String lockedPanelName = ((LauncherItemView) v).getLockedLauncherPanel();

										Log.d(TAG, "lockedPanelName = " + lockedPanelName);

										if (itemView.locked) {
											// locked item clicked
											// launch locked panel

											if (!lockedPanelName.equals("")) {
												Log.d(TAG, "<-->");
												panelName = lockedPanelName;
											}

										}

										Log.d(TAG, "LAUNCH panel with name = " + panelName);
										IPanel panel = getPanelManager().getPanel(panelName);


										if (panel != null) {
											try {
												// A "GridPager" target with at most one item is not
												// launched; its state listener gets onShow with its
												// items directly. Every other target is launched
												// with this panel as root, including when these
												// checks throw, for example because the target is
												// not a ButtonPanel.
												if (((ButtonPanel) panel).getPanelInfo().viewType != null) {
													if (((ButtonPanel) panel).getPanelInfo().viewType.equals("GridPager")) {
														if (((ButtonPanel) panel).items.size() <= 1) {
															((ButtonPanel) panel).getOnStateFragmentListener().onShow(((ButtonPanel) panel).items);
														} else {
															panel.setRootPanel(ButtonSliderPanel.this);
															getPanelManager().launchPanel(panelName, ButtonSliderPanel.this);
														}

													} else {
														panel.setRootPanel(ButtonSliderPanel.this);
														getPanelManager().launchPanel(panelName, ButtonSliderPanel.this);
													}
												} else {
													panel.setRootPanel(ButtonSliderPanel.this);
													getPanelManager().launchPanel(panelName, ButtonSliderPanel.this);
												}
											} catch (Exception e2) {
												panel.setRootPanel(ButtonSliderPanel.this);
												getPanelManager().launchPanel(panelName, ButtonSliderPanel.this);
											}
										}
									}
								}
							});
						}

						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// itemMargin is in dp. For example, 8 dp at density 2.0 gives a 16 px left
						// margin.
						params.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((ButtonSliderPanelInfo) getPanelInfo()).itemMargin, this.getResources().getDisplayMetrics());

						// items is filled in the same backward loop, so its order is the reverse
						// of the on-screen order (C, B, A in the example above).
						items.add(itemView);
						buttonContainer.addView(itemView, 0, params);
					}
				}
			}
		}
	}

    public void setProgress(int progress)
    {
        // The enabled flag ends as it was before the call. The change listener still runs, with
        // fromUser false, because SeekBar reports programmatic changes that way.
        boolean wasEnabled = seekBar.isEnabled();
        seekBar.setEnabled(false);
        seekBar.setProgress(progress);
        seekBar.setEnabled(wasEnabled);
    }

    public HorizontalScrollView getHorizontalScrollView()
    {
        return horizontalScroll;
    }

	@Override
	public void enableAll() {
		// Enables every item and the slider, but leaves their selected state unchanged.
		for(int i = 0; i < items.size(); i++) {
			items.get(i).setEnabled(true);
		}
		seekBar.setEnabled(true);
	}
	
	@Override
	public void resetState() {
		// Clears each item's selection while it is briefly disabled, then restores its enabled
		// flag; the slider returns to defaultProgress in the same way.
		for(int i = 0; i < items.size(); i++)
		{
			boolean wasEnabled = items.get(i).isEnabled();
			items.get(i).setEnabled(false);
			items.get(i).setState(false);
			items.get(i).setEnabled(wasEnabled);
		}

		boolean wasEnabled = seekBar.isEnabled();
		seekBar.setEnabled(false);
		seekBar.setProgress(defaultProgress);
		seekBar.setEnabled(wasEnabled);
	}

	@Override
	public void resetAndEnable() {
		// Same as resetState, but each view is enabled during the change; each view still ends
		// with the enabled flag it had before.
		for(int i = 0; i < items.size(); i++)
		{
			boolean wasEnabled = items.get(i).isEnabled();
			items.get(i).setEnabled(true);
			items.get(i).setState(false);
			items.get(i).setEnabled(wasEnabled);
		}

		boolean wasEnabled = seekBar.isEnabled();
		seekBar.setEnabled(true);
		seekBar.setProgress(defaultProgress);
		seekBar.setEnabled(wasEnabled);
	}

    @Override
    public void setListener(IOkCancelListener l) {
        okCancelListener = l;
    }

	@Override
	public void unlockByProductId(String productId) {
		
		Log.d(TAG, "buttonpanel unlock by productId = " + productId);
		
		// For each item, setUnlocked is called once per entry in its productIds that equals
		// productId; items with no match are left unchanged.
		for(int i = 0; i < items.size(); i++)
		{
			Log.d(TAG, "items.get(i).getProductIds() = " + items.get(i).getProductIds());
			for(int j = 0; j < items.get(i).getProductIds().size(); j++){
				if(items.get(i).getProductIds().get(j).equals(productId))
					items.get(i).setUnlocked(productId);
			}

		}
	}

	@Override
	public void restoreSelection() {
		// Only items whose selected flag is set get restoreState.
		for(int i = 0; i < items.size(); i++)
		{
			if(items.get(i).selected)
				items.get(i).restoreState();
		}
	}

	// endregion

	// region constructor

	public ButtonSliderPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Kept for inflating layouts, loading animations and looking up resources and assets.
		this.context = context;
	}

	// endregion
	
}
