package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the product (sub)model.
 */
public class SCConfigModelEventProduct extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventProduct(final SCConfigurationModel source) {
		super(TYPE.PRODUCT, source);
	}

	/**
	 * The product sub-model.
	 * @return The product.
	 */
	public SCMdlProduct getProduct() {
		// This returns the model's product at call time, not a snapshot.
		return source.getSCMdlProduct();
	}
}
