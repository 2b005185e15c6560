package com.dalderix.vsd.managers;

import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.MergeBagVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MergeBagManager{

	@Autowired
	private ShoppingBagManager shoppingBagManager;

	@Autowired
	private ShoppingBagDAO shoppingBagDAO;

	/**
	 * This method is to merge 2 shopping bags
	 *
	 * @param fromBag
	 * @param toBag
	 * @return MergeBagVO
	 * @throws VSDException
	 */
	public MergeBagVO mergeBag(ShoppingBag fromBag, ShoppingBag toBag) throws VSDException {

		// Stays null when either bag or its user id is missing; the result then holds a null bag
		// and merged false.
		ShoppingBag mergeBag = null;
		boolean merged = false;

		//check that both bags exist and have a user id
			if((null != fromBag && null != fromBag.getUid())&&(null != toBag && null != toBag.getUid())){
				List<LineItem> mergedBagLineItems = new ArrayList<LineItem>();

				// create the new bag here and copy the line items from logon Id bag
				mergeBag = shoppingBagManager.createShoppingBag(toBag.getUid(),'N',1L,toBag.getCustNbr(),'N',null,toBag.getEmlAddr(),mergedBagLineItems,toBag.isAnonymous());
				// Items of toBag are added before those of fromBag; sortBag later sets the final
				// order.
				ShoppingBagManager.copyItemsList(toBag.getLineItems(),mergedBagLineItems );
				ShoppingBagManager.copyItemsList(fromBag.getLineItems(), mergedBagLineItems);
				// When neither bag has items, the bag created above is returned and both source
				// bags are kept.
				if(null != mergedBagLineItems && !mergedBagLineItems.isEmpty()){
					mergeBag = mergeBagContent(fromBag, toBag, mergedBagLineItems);
					// merged reports whether toBag had items of its own, not whether fromBag added
					// any.
					if(null != toBag.getLineItems() && toBag.getLineItems().size() > 0){
						merged = true;
					}
				  // Both source bags are removed only after the merged bag has been built.
				  shoppingBagDAO.removeShoppingBag(fromBag.getUid(), fromBag.getOrdComplete(), fromBag.getOrdNbr());
				  shoppingBagDAO.removeShoppingBag(toBag.getUid(), toBag.getOrdComplete(), toBag.getOrdNbr());
				}

			}

			return new MergeBagVO(mergeBag, merged);

	}

	/** Creates the merged bag for the <toId bag> from the merged line items and sorts it
	 * @param fromBag
	 * @param toBag
	 * @param mergedBagLineItems
	 * @return ShoppingBag
	 * @throws VSDException
	 */
	private ShoppingBag mergeBagContent(ShoppingBag fromBag, ShoppingBag toBag, List<LineItem> mergedBagLineItems) throws VSDException{
		// The merged bag takes the customer number and email of toBag.
		ShoppingBag mergeBag = shoppingBagManager.createShoppingBag(toBag.getUid(), 'N',1L, toBag.getCustNbr(), 'N', null, toBag.getEmlAddr(), mergedBagLineItems,toBag.isAnonymous());

		mergeBag.setLineItems(mergedBagLineItems);
		//Sort the new Bag
		mergeBag = shoppingBagManager.sortBag(mergeBag, null);

		// The email of fromBag is carried over only when both bags are anonymous.
		if(fromBag.isAnonymous() && toBag.isAnonymous()){
			mergeBag.setAnonymous(true);
			if(fromBag.getEmlAddr() != null){
				mergeBag.setEmlAddr(fromBag.getEmlAddr());
			}
		}
		return mergeBag;
	}

	/**
	 *
	 * @param anonymousUserId
	 * @param logonUserId
	 * @return MergeBagVO
	 * @throws VSDException
	 */
	public MergeBagVO mergeBag(String anonymousUserId, String logonUserId) throws VSDException {
		// get the user current active bag
		ShoppingBag sb1 = shoppingBagManager.getShoppingBag(anonymousUserId,'N',1L,true);
		// sb1 is fetched with the last flag true, sb2 with false.
		ShoppingBag sb2 = shoppingBagManager.getShoppingBag(logonUserId,'N',1L,false);
		MergeBagVO mergeBagVO = mergeBag(sb1, sb2);
		//get timeStamp list of the logon bag
		ShoppingBag bag = mergeBagVO.getShoppingBag();
        if(bag != null){
            if(bag.getLineItems() != null && !bag.getLineItems().isEmpty()){
                // These timestamps come from sb2, the logon bag, so callers can tell its earlier
                // items from those added by the merge.
                mergeBagVO.setLstPrevItems(shoppingBagManager.getTimeStampList(sb2));
                // Only a bag with items is changed and persisted here; the anonymous flag set in
                // mergeBagContent is cleared before saving.
                bag.setAnonymous(false);
               //Make sure that the saved bag is anonymous false in the database
                shoppingBagManager.updateShoppingBag(mergeBagVO.getShoppingBag());
            }
        }

		return mergeBagVO;
	}

}
